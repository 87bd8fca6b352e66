/*
 * Expands every default asset into one (asset, variant) pair per chain variant and keeps only the
 * pairs with a positive balance. It then scans them for the largest balance times USD price and
 * writes the winner back as symbol@chainId. Nothing is changed if the current pair is already
 * funded or if no pair is funded.
 */
package app.wallet;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that, once balances are shown and with no pending send, picks the highest-value funded asset and
 * chain when the current selection is empty.
 */
public final class PickBestRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read for balances, prices and the current selection, and written only through
     * setSwapSelection.
     */
    public final Session appState;
    /**
     * Any non-null pending send stops the coroutine from touching the selection.
     */
    public final Send pendingSend;

    public PickBestRouteCoroutine(Session appState, Send pendingSend, Continuation completion) {
        super(2, completion);
        this.appState = appState;
        this.pendingSend = pendingSend;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not kept, because the body never reads it.
        return new PickBestRouteCoroutine(this.appState, this.pendingSend, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        return ((PickBestRouteCoroutine)this.create((CoroutineScope)scopeArg, (Continuation)completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The body has no suspension point, so it runs once to
        // completion.
        kotlin.ResultKt.throwOnFailure(result);
        Session appState = this.appState;
        boolean balancesShown = appState.areBalancesShown();
        Unit unit = Unit.INSTANCE;
        if (balancesShown && this.pendingSend == null) {
            // resolveSelection turns the stored selection into an (asset, variant) pair so its
            // balance can be checked.
            Pair selection = AssetUtils.resolveSelection(appState, appState.getSwapSelection());
            // Only look for another asset when the current selection holds no balance
            if (!(AssetUtils.balanceOf(appState, (WalletAsset)selection.getFirst(), (AssetVariant)selection.getSecond()) > 0.0)) {
                // A balance of 0.0 or NaN fails the greater-than-zero test, so either one reaches
                // this search.
                Iterable assets = (Iterable)AssetUtils.defaultAssets();
                ArrayList pairs = new ArrayList<>();
                for (WalletAsset asset : (Iterable<WalletAsset>)assets) {
                    Iterable variants = (Iterable)asset.variants;
                    // Pre-sized to the variant count, or 10 when that count is unknown, then
                    // appended to pairs, so each asset adds one entry per variant.
                    ArrayList assetPairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variants, 10));
                    for (AssetVariant variant : (Iterable<AssetVariant>)variants) {
                        assetPairs.add(new Pair(asset, variant));
                    }
                    kotlin.collections.CollectionsKt.addAll(pairs, assetPairs);
                }

                ArrayList funded = new ArrayList<>();
                for (Object candidate : pairs) {
                    Pair pair = (Pair)candidate;
                    // Only strictly positive balances survive, so pairs with zero, negative or NaN
                    // balances are dropped.
                    if (AssetUtils.balanceOf(appState, (WalletAsset)pair.getFirst(), (AssetVariant)pair.getSecond()) > 0.0) {
                        funded.add(candidate);
                    }
                }

                // Keep the funded pair whose balance times price is highest
                Iterator iterator = funded.iterator();
                // Starting from the first funded pair, a later pair replaces it only when its
                // value is strictly larger. Ties therefore keep the earlier pair: values 5, 8, 8
                // select the second pair.
                Object best;
                if (!iterator.hasNext()) {
                    best = null;
                } else {
                    best = iterator.next();
                    // With exactly one funded pair, no price lookup happens and that pair is
                    // chosen directly.
                    if (iterator.hasNext()) {
                        Pair bestPair = (Pair)best;
                        WalletAsset bestAsset = (WalletAsset)bestPair.getFirst();
                        double bestBalance = AssetUtils.balanceOf(appState, bestAsset, (AssetVariant)bestPair.getSecond());
                        // Value is USD price times balance, so a balance of 2 at a price of 1.5
                        // gives 3.0.
                        double bestValue = TokenCatalog.priceInUsd(bestAsset.symbol, appState.prices()) * bestBalance;
                        do {
                            Object next = iterator.next();
                            Pair nextPair = (Pair)next;
                            WalletAsset nextAsset = (WalletAsset)nextPair.getFirst();
                            double nextBalance = AssetUtils.balanceOf(appState, nextAsset, (AssetVariant)nextPair.getSecond());
                            double nextValue = TokenCatalog.priceInUsd(nextAsset.symbol, appState.prices()) * nextBalance;
                            if (Double.compare(bestValue, nextValue) < 0) {
                                best = next;
                                bestValue = nextValue;
                            }
                        } while (iterator.hasNext());
                    }
                }

                Pair chosen = (Pair)best;
                // Null means no pair had a positive balance, and the existing selection stays as
                // it was.
                if (chosen != null) {
                    WalletAsset asset = (WalletAsset)chosen.getFirst();
                    AssetVariant variant = (AssetVariant)chosen.getSecond();
                    // Stored as symbol@chainId: symbol ABC on chain 7 is saved as "ABC@7".
                    appState.setSwapSelection(asset.symbol + "@" + variant.chainId);
                }
            }
        }
        return unit;
    }
}
