/*
 * Restart callback with two modes chosen by variant: 0 calls SwapSheet.b with a Function0, and any
 * other value calls ScanScreenKt.ScreenContainer with a TxBlockModel.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int variant;
    public final Object holder;
    public final int stamp;

    /**
     * Argument order is stamp, then variant, then holder; holder's type must match variant, or the
     * cast in invoke fails.
     */
    public DispatchLambda(int stamp, int variant, Object holder) {
        this.variant = variant;
        this.holder = holder;
        this.stamp = stamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 action = (Function0) this.holder;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The intValue call above throws NullPointerException on a null int argument; the
                // flags come from stamp with bit 0 set, e.g. stamp 2 gives 3.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.stamp | 1);
                SwapSheet.b(action, composer, changed);
                break;
            }
            default: {
                TxBlockModel block = (TxBlockModel) this.holder;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.stamp | 1);
                ScanScreenKt.ScreenContainer(block, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
