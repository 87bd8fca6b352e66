/*
 * Composable content lambda that draws a coin icon with the captured asset's symbol and name.
 * Index 0 draws it at size 36, and every other index draws it at size 20.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public final int index;
    public final WalletAsset params;

    public PreviewContentLambda(WalletAsset coin, int i) {
        this.index = i;
        this.params = coin;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // A value of 2 in the low two bits of the changed flags means nothing changed. In
                // that case, if the composer allows skipping, the whole group is skipped instead
                // of redrawn.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WalletAsset params = this.params;
                    CoinIconsKt.CoinIconWithName(params.symbol, params.name, 36, null, composer, 384, 8);
                }
                return Unit.INSTANCE;
            // Any index other than 0 lands here, including negative ones.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WalletAsset params2 = this.params;
                    CoinIconsKt.CoinIconWithName(params2.symbol, params2.name, 20, null, composer, 384, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
