/*
 * Pushes three prebuilt maps into the session's account-price, price-change and asset-icon
 * holders, then hands a new SparkCache to the stored callback. All inputs are captured in the
 * constructor, so each invoke repeats the same writes and builds a fresh cache.
 */
package app.wallet;

import java.util.LinkedHashSet;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplyMapsAction implements Function0 {
    public final Session observable;
    public final Map headers;
    public final Map bytes;
    public final Map json;
    public final Function1 path;
    public final long value;
    public final LinkedHashSet chain;

    @Override
    public final Object invoke() {
        // Throws NullPointerException before any holder is written when the session is null.
        this.observable.getClass();
        this.observable.getAccPrices().setValue(this.headers);
        this.observable.getPriceChanges().setValue(this.bytes);
        this.observable.getAssetIcons().setValue(this.json);
        // The cache gets the headers and json maps but not bytes, so price changes reach only the
        // session.
        SparkCache sparkCache = new SparkCache(this.value, this.chain, this.headers, this.json);
        this.path.invoke(sparkCache);
        return Unit.INSTANCE;
    }

    public ApplyMapsAction(Session observable, Map headers, Map bytes, Map json, Function1 path, long value, LinkedHashSet pendingChains) {
        this.observable = observable;
        this.headers = headers;
        this.bytes = bytes;
        this.json = json;
        this.path = path;
        this.value = value;
        this.chain = pendingChains;
    }
}
