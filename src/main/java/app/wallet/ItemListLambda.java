/*
 * Restart callback that re-calls SwapSheet.r with a captured list, a flag and a Modifier.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemListLambda implements Function2 {
    public final androidx.compose.ui.Modifier caption;
    public final boolean color;
    public final List modelCache;
    public final int type;
    public final int val;

    /**
     * The parameter names are crossed: the boolean z lands in the color field and the Modifier
     * named color lands in caption; val feeds the flags and type picks a branch.
     */
    public ItemListLambda(List modelCache, boolean z, androidx.compose.ui.Modifier color, int val, int type) {
        this.type = type;
        this.modelCache = modelCache;
        this.color = z;
        this.caption = color;
        this.val = val;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, e.g. val 0 gives updateChangedFlags(1), so type
        // doesn't change the result.
        switch (type) {
            case 0:
                int val = this.val;
                SwapSheet.r(this.modelCache, this.color, this.caption, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val | 1));
                break;
            default:
                int val2 = this.val;
                SwapSheet.r(this.modelCache, this.color, this.caption, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
