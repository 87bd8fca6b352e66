/*
 * Restart lambda that calls HighCostWarning again with the arguments captured from an earlier
 * call, for the composer it is given.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeeOptionsSheetLambda implements Function2 {
    public final SwapHighCost $cost;
    public final boolean $expanded;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $title;
    /**
     * Changed flags of the captured call; bit 0 is set before they are passed on.
     */
    public final int $$changed;
    public final String $subtitle;

    public FeeOptionsSheetLambda(SwapHighCost swapHighCost, boolean expanded, String title, String subtitle, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.$cost = swapHighCost;
        this.$expanded = expanded;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        ((Number) a2).intValue();
        // For example, a stored changed value of 4 becomes 5 after | 1, and updateChangedFlags
        // adjusts that before HighCostWarning receives it.
        HighCostWarningKt.HighCostWarning(this.$cost, this.$expanded, this.$title, this.$subtitle, this.$onConfirm, this.$onDismiss, (androidx.compose.runtime.Composer) a1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
