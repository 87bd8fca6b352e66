/*
 * Holds a slider's value and its change callback so the composition runtime can re-run
 * ScanScreenKt.PercentSlider with them; invoke takes the Composer from its first argument and
 * ignores the second.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class AmountDispatchAction implements Function2 {
    public final double changedDelegateTarget;
    public final Function1 changedInstruction;
    /**
     * The trailing int is not stored.
     */
    public AmountDispatchAction(double changedDelegateTarget, Function1 changedInstruction, int _placeholderForJvmOverloadInt) { this.changedDelegateTarget = changedDelegateTarget; this.changedInstruction = changedInstruction; }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // The changed flags are passed as a bare 1, without going through updateChangedFlags as
        // the other restart lambdas here do.
        ScanScreenKt.PercentSlider(this.changedDelegateTarget, this.changedInstruction, c, 1);
        return Unit.INSTANCE;
    }
}
