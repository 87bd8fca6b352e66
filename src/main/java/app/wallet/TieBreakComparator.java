/*
 * Orders AssetVariant values by a WeightedComparator first. Only on a tie does it fall back to raw
 * balance from AssetUtils.balanceOf, larger first.
 */
package app.wallet;

import java.util.Comparator;

public final class TieBreakComparator implements Comparator {
    public final WeightedComparator weighted;
    public final Session session;
    public final WalletAsset asset;

    public TieBreakComparator(WeightedComparator weightedComparator, Session appState, WalletAsset walletAsset) {
        this.weighted = weightedComparator;
        this.session = appState;
        this.asset = walletAsset;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.weighted.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // The operands are swapped to give descending order. With equal weighted results and
        // balances of 5 and 2, the variant holding 5 sorts first.
        AssetVariant assetVariant = (AssetVariant) obj2;
        Session appState = this.session;
        WalletAsset walletAsset = this.asset;
        return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(AssetUtils.balanceOf(appState, walletAsset, assetVariant)), Double.valueOf(AssetUtils.balanceOf(appState, walletAsset, (AssetVariant) obj)));
    }
}
