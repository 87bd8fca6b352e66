/*
 * Composable lambda that draws a token avatar from a stored icon URL, the token's symbol and name,
 * a title, a body and a size.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TokenIconComposable implements Function2 {
    public final String iconUrl;
    public final SwapToken token;
    public final String title;
    public final String body;
    public final int size;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For changed 6, 6 & 3 = 2, so it may skip; for changed 1, it always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            SwapToken value = this.token;
            String symbol = value.symbol;
            String name = value.name;
            CoinUtils.INSTANCE.tokenAvatar(this.iconUrl, symbol, name, this.title, this.body, null, 0.0F, false, this.size, null, null, composer2, 0, 0, 1760);
        }

        return Unit.INSTANCE;
    }

    public TokenIconComposable(String iconUrl, SwapToken token, String title, String body, int size) {
        this.iconUrl = iconUrl;
        this.token = token;
        this.title = title;
        this.body = body;
        this.size = size;
    }
}
