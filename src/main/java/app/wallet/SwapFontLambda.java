/*
 * Compose redraw callback that draws a token pair using the captured from and to coins, the
 * modifier and each coin's size.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapFontLambda implements Function2 {
    public final CardCoin fromCoin;
    public final CardCoin toCoin;
    public final Modifier modifier;
    public final float fromSize;
    public final float toSize;

    /**
     * The flags argument is dropped, and redraws always use a fixed flag value.
     */
    public SwapFontLambda(CardCoin fromCoin, CardCoin toCoin, Modifier modifier, float fromSize, float toSize, int flags) {
        this.fromCoin = fromCoin;
        this.toCoin = toCoin;
        this.modifier = modifier;
        this.fromSize = fromSize;
        this.toSize = toSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changedArg is read only as a Number, and its value does not affect the flags passed on.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        FormatUtilsKt.TokenPair(this.fromCoin, this.toCoin, this.modifier, this.fromSize, this.toSize, composer, changed);
        return Unit.INSTANCE;
    }
}
