/*
 * Restarts one of two composables that take only a callback: case 0 re-runs SwapFlipButton, and
 * any other case number re-runs CreateWalletCard, each with the Composer from invoke's first
 * argument.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class DispatchAction implements Function2 {
    public final int changedArgument;
    public final Function0 changedInstruction;
    /**
     * The first int is not stored; the second picks the composable.
     */
    public DispatchAction(int _placeholderForJvmOverloadInt, int changedArgument, Function0 changedInstruction) { this.changedArgument = changedArgument; this.changedInstruction = changedInstruction; }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // Any value other than 0, negatives included, goes to CreateWalletCard.
        switch (this.changedArgument) {
            case 0: {
                ScanScreenKt.SwapFlipButton(this.changedInstruction, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                WalletScreensKt.CreateWalletCard(this.changedInstruction, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
