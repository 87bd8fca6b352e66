/*
 * Composable lambda that draws a token avatar whose image text comes from a callback applied to
 * the token and whose two labels come from an optional Pair. Type 0 and all other values differ
 * only in how the callback result is treated.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueTextComposable implements Function2 {
    public final int type;
    public final Function1 eventStatus;
    public final SwapToken iconUrl;
    public final kotlin.Pair eventTime;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0 -> {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                // Skips when the low two bits of changed equal 2 and the composer is skipping, as
                // with changed 2 or 6; changed 1 always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    // The callback result must be a CharSequence here, otherwise
                    // ClassCastException is thrown.
                    CharSequence sequence = (CharSequence) this.eventStatus.invoke(this.iconUrl);
                    // 文本为空白时回退为图标地址
                    String value = (String) (kotlin.text.StringsKt.isBlank(sequence) ? this.iconUrl.logo : sequence);
                    kotlin.Pair dp = this.eventTime;
                    // A null Pair or a null first element gives an empty primary label; Pair("a",
                    // null) gives "a" and an empty secondary label.
                    String labelPrimary = dp != null ? (String) dp.getFirst() : null;
                    String empty = "";
                    if (labelPrimary == null) {
                        labelPrimary = "";
                    }
                    String labelSecondary = dp != null ? (String) dp.getSecond() : null;
                    CoinUtils.INSTANCE.tokenAvatar(value, this.iconUrl.symbol, this.iconUrl.name, labelPrimary, labelSecondary != null ? labelSecondary : empty, null, 0.0f, false, 0, null, null, composer2, 0, 0, 2016);
                }
                return Unit.INSTANCE;
            }

            // Any type other than 0 casts the callback result straight to String with no blank
            // check. A blank result is drawn as is, and a non-String result throws
            // ClassCastException.
            default -> {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    String value = (String) this.eventStatus.invoke(this.iconUrl);
                    kotlin.Pair dp = this.eventTime;
                    String string = dp != null ? (String) dp.getFirst() : null;
                    String empty = "";
                    if (string == null) {
                        string = "";
                    }
                    String labelSecondary = dp != null ? (String) dp.getSecond() : null;
                    CoinUtils.INSTANCE.tokenAvatar(value, this.iconUrl.symbol, this.iconUrl.name, string, labelSecondary != null ? labelSecondary : empty, null, 0.0f, false, 0, null, null, composer2, 0, 0, 2016);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order is callback, token, pair, then the type selector.
     */
    public ValueTextComposable(Function1 function1, SwapToken token, kotlin.Pair event, int n) {
        this.type = n;
        this.eventStatus = function1;
        this.iconUrl = token;
        this.eventTime = event;
    }
}
