/*
 * Re-runs NavigationHelperKt.ProgressSteps with one captured int each time the runtime restarts
 * it.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class IntDispatchAction implements Function2 {
    public final int changedInstruction;
    /**
     * Only the first int is kept.
     */
    public IntDispatchAction(int changedInstruction, int _placeholderForJvmOverloadInt) { this.changedInstruction = changedInstruction; }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // The changed flags are built from 7, not the 1 that the other restart lambdas here use.
        NavigationHelperKt.ProgressSteps(this.changedInstruction, c, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
