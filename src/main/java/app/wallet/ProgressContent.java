/*
 * Re-renders HomeRowsKt.HomeAssetRow for one WalletAsset with a Session, two doubles and a
 * Function0 captured at construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final Session app;
    public final WalletAsset asset;
    public final double type;
    public final double coinType;
    public final Function0 coinPrice;

    public ProgressContent(Session appState, WalletAsset walletAsset, double d, double d2, Function0 function0, int n) {
        this.app = appState;
        this.asset = walletAsset;
        this.type = d;
        this.coinType = d2;
        this.coinPrice = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The changed mask is derived from 1 alone, so the row recomposes rather than reusing
        // earlier output. The second invoke argument is not read.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeRowsKt.HomeAssetRow(this.app, this.asset, this.type, this.coinType, this.coinPrice, composer, n);
        return Unit.INSTANCE;
    }
}
