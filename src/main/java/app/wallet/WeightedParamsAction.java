/*
 * Captures the arguments of one ScanScreenKt.amountRow call and replays them when invoked with a
 * Composer and an int.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedParamsAction implements Function2 {
    public final String label;
    public final String value;
    public final int decimals;
    public final float weight;
    public final androidx.compose.ui.Modifier modifier;
    public final long amount;
    public final int flags;

    public WeightedParamsAction(String str, String str2, int i, float f, androidx.compose.ui.Modifier modifier, long j, int i2) {
        this.label = str;
        this.value = str2;
        this.decimals = i;
        this.weight = f;
        this.modifier = modifier;
        this.amount = j;
        this.flags = i2;
    }

    /**
     * The stored flags gain bit 0 before updateChangedFlags, so 0 becomes 1. The other values,
     * including the long amount, pass through unchanged, and the int argument is ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ScanScreenKt.amountRow(this.label, this.value, this.decimals, this.weight, this.modifier, this.amount, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
