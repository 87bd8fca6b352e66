/*
 * Comparator with two modes chosen by kind. Mode 0 orders pairs of symbol and SwapToken by a
 * score: the looked-up price times the token's USD price from the session. Any other kind orders
 * n_2 objects: t_2 instances sort after all others, and the rest are compared by g(), or by
 * calling the j_2 with both objects when one is supplied.
 */
package app.wallet;

import java.util.Arrays;
import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int kind;
    /**
     * In mode 0 this is a Session. Otherwise it is a j_2, which may be null.
     */
    public final Object source;
    /**
     * In mode 0 this is the MutableState passed to lookupPrice. Otherwise it is the w_2 handed to
     * the j_2 call.
     */
    public final Object rates;

    public SortComparator2(int i, Object source, Object rates) {
        this.kind = i;
        this.source = source;
        this.rates = rates;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.rates;
        Object obj4 = this.source;
        switch (kind) {
            case 0:
                kotlin.Pair pair = (kotlin.Pair) obj2;
                String symbol = (String) pair.getFirst();
                SwapToken tokenInfo = (SwapToken) pair.getSecond();
                Session appState = (Session) obj4;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) obj3;
                double lookupPrice = TokenCatalog.lookupPrice(appState, mutableState, symbol, tokenInfo);
                // The second argument's score is computed first and passed first to compareValues,
                // so higher scores sort first. For example, lookupPrice 2 times USD price 3 gives
                // 6. If the first pair scores 4, compareValues(6, 4) is positive, so the first
                // pair sorts after the second.
                Double valueOf = TokenCatalog.priceInUsd(tokenInfo.symbol, appState.prices()) * lookupPrice;
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                String symbol2 = (String) pair2.getFirst();
                SwapToken tokenInfo2 = (SwapToken) pair2.getSecond();
                double lookupPrice2 = TokenCatalog.lookupPrice(appState, mutableState, symbol2, tokenInfo2);
                return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, TokenCatalog.priceInUsd(tokenInfo2.symbol, appState.prices()) * lookupPrice2);
            default:
                com.google.android.gms.internal.measurement.n_2 first = (com.google.android.gms.internal.measurement.n_2) obj;
                com.google.android.gms.internal.measurement.n_2 second = (com.google.android.gms.internal.measurement.n_2) obj2;
                com.google.android.gms.internal.measurement.j_2 comparator = (com.google.android.gms.internal.measurement.j_2) obj4;
                com.google.firebase.messaging.w_2 interpreter = (com.google.firebase.messaging.w_2) obj3;
                int result = 0;
                // When both objects are t_2 instances, result stays 0 and they count as equal.
                if (first instanceof com.google.android.gms.internal.measurement.t_2) {
                    if (!(second instanceof com.google.android.gms.internal.measurement.t_2)) {
                        result = 1;
                    }
                } else {
                    if (second instanceof com.google.android.gms.internal.measurement.t_2) {
                        result = -1;
                    } else {
                        // With no j_2, the order falls back to compareTo on the g() results of the
                        // two objects.
                        if (comparator == null) {
                            result = first.g().compareTo(second.g());
                        } else {
                            // The j_2 receives the w_2 and both objects as a list. Its n() number
                            // goes through N_2.a and is then cast to int.
                            return (int) com.google.android.gms.internal.measurement.N_2.a(comparator.a(interpreter, Arrays.asList(new com.google.android.gms.internal.measurement.n_2[]{first, second})).n().doubleValue());
                        }
                    }
                }
                return result;
        }
    }
}
