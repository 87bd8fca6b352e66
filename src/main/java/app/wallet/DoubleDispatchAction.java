/*
 * Re-runs ScanScreenKt.showHighRouteCostWarning with two captured doubles and a flag each time the
 * runtime restarts it.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class DoubleDispatchAction implements Function2 {
    public final double changedDelegateTarget;
    public final double changedInstruction;
    public final boolean changedArgument;
    /**
     * Parameter and field names do not line up: changedArgument is stored in
     * changedDelegateTarget, and selectCompositionProvidedValues is stored in changedArgument. The
     * trailing int is not stored.
     */
    public DoubleDispatchAction(double changedArgument, double changedInstruction, boolean selectCompositionProvidedValues, int _placeholderForJvmOverloadInt) { this.changedDelegateTarget = changedArgument; this.changedInstruction = changedInstruction; this.changedArgument = selectCompositionProvidedValues; }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The call passes the first double, then the second double, then the flag, matching the
        // constructor's order.
        ScanScreenKt.showHighRouteCostWarning(changedDelegateTarget, changedInstruction, changedArgument, c, changed);
        return Unit.INSTANCE;
    }
}
