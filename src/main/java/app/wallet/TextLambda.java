/*
 * Restart callback that re-calls SwapSheet.g with a captured string and long.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int invalid;
    public final String name;
    public final int string;
    public final long value;

    /**
     * i feeds the flags, e.g. 2 gives 1 | 2 = 3, and i2 is passed last to SwapSheet.g unchanged.
     */
    public TextLambda(int i, int i2, long j, String name) {
        this.name = name;
        this.value = j;
        this.invalid = i;
        this.string = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwapSheet.g(this.name, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.invalid), this.string);
        return Unit.INSTANCE;
    }
}
