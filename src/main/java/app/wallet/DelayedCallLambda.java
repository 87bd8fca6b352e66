/*
 * Restart callback that re-calls ScanScreenKt.CoinPriceRow with a captured Session, WalletAsset
 * and double.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedCallLambda implements Function2 {
    public final Session container;
    public final double fallback;
    public final WalletAsset item;

    /**
     * changed is not stored; invoke always passes updateChangedFlags(1).
     */
    public DelayedCallLambda(Session container, WalletAsset item, double d, int changed) {
        this.container = container;
        this.item = item;
        this.fallback = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int stampChange = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ScanScreenKt.CoinPriceRow(this.container, this.item, this.fallback, composer, stampChange);
        return Unit.INSTANCE;
    }
}
