/*
 * Compose redraw callback that draws a token row for a coin using the captured modifier, size,
 * selection flag and optional bounds.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatFieldLambda implements Function2 {
    /**
     * Either bound may be null. Both are forwarded to TokenRow unchanged.
     */
    public final Float minValue;
    public final Float maxValue;
    public final int changed;
    public final int defaults;
    public final CardCoin coin;
    public final Modifier modifier;
    public final float size;
    public final boolean selected;

    public FloatFieldLambda(CardCoin coin, Modifier modifier, float size, boolean selected, Float minValue, Float maxValue, int changed, int defaults) {
        this.coin = coin;
        this.modifier = modifier;
        this.size = size;
        this.selected = selected;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // ORs 1 into the stored flags before handing them on, so a stored 6 becomes 7. The value
        // in changedArg plays no part.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FormatUtilsKt.TokenRow(this.coin, this.modifier, this.size, this.selected, this.minValue, this.maxValue, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
