/*
 * Captures the arguments of one ScanScreenKt.statusCard call and replays them when invoked with a
 * Composer and an int.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaledParamsAction implements Function2 {
    public final String title;
    public final String detail;
    public final float weight;
    public final Function1 onClick;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl slot;
    public final int flags;

    /**
     * slot is stored as a ComposableLambdaImpl and cast to Function2 only when it is passed to
     * statusCard.
     */
    public ScaledParamsAction(String str, String str2, float f, Function1 function1, boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl slot, int i) {
        this.title = str;
        this.detail = str2;
        this.weight = f;
        this.onClick = function1;
        this.enabled = z;
        this.slot = slot;
        this.flags = i;
    }

    /**
     * Flags gain bit 0 before updateChangedFlags, so a stored 2 becomes 3. The int argument is
     * unboxed and discarded.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ScanScreenKt.statusCard(this.title, this.detail, this.weight, this.onClick, this.enabled, (kotlin.jvm.functions.Function2) this.slot, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
