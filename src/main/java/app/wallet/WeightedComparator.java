/*
 * Orders AssetVariant values by balance multiplied by a fixed rate, larger products first.
 */
package app.wallet;

import java.util.Comparator;

public final class WeightedComparator implements Comparator {
    public final Session session;
    public final WalletAsset asset;
    public final double rate;

    public WeightedComparator(Session appState, WalletAsset walletAsset, double d) {
        this.session = appState;
        this.asset = walletAsset;
        this.rate = d;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        AssetVariant assetVariant = (AssetVariant) obj;
        Session appState = this.session;
        WalletAsset walletAsset = this.asset;
        double d = this.rate;
        // obj2 is placed first to reverse the order. With rate 2, balances 3 and 4 give 6 and 8,
        // so the variant holding 4 sorts first; a negative rate flips the result.
        return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(AssetUtils.balanceOf(appState, walletAsset, (AssetVariant) obj2) * d), Double.valueOf(AssetUtils.balanceOf(appState, walletAsset, assetVariant) * d));
    }
}
