/*
 * Restarts one of two composables that take a list: case 0 re-runs PhraseScreensKt.WordGrid, and
 * any other case re-runs ScanScreenKt.CoinList, both with the same captured list.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class ListDispatchAction implements Function2 {
    public final int changedArgument;
    public final List changedInstruction;
    /**
     * Takes the list first, then an int that is not stored, then the case number.
     */
    public ListDispatchAction(List changedInstruction, int _placeholderForJvmOverloadInt, int changedArgument) { this.changedArgument = changedArgument; this.changedInstruction = changedInstruction; }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        switch (this.changedArgument) {
            case 0: {
                // Both branches pass changed flags built from 1.
                PhraseScreensKt.WordGrid(this.changedInstruction, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ScanScreenKt.CoinList(this.changedInstruction, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
