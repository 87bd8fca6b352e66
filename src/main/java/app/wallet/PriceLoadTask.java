/*
 * Coroutine body that builds a map from wallet id to total using cached data only. For each id it
 * looks up the address in the VaultStore, reads the string cached under that address's key in
 * ApiClient's preferences, parses it and sums it with PortfolioCacheKt. Any missing or failing
 * step gives null for that id, so on success the map has one entry per distinct id, in first-seen
 * order.
 */
package app.wallet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import space.pulzz.app.PulzzApp;

public final class PriceLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList nodes;
    public final VaultStore values;

    public PriceLoadTask(ArrayList list, VaultStore appVal, Continuation continuation) {
        super(2, continuation);
        this.nodes = list;
        this.values = appVal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PriceLoadTask(this.nodes, this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PriceLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VaultStore appVar = this.values;

        Iterable list = this.nodes;
        // collectionSizeOrDefault gives the list size (10 only for a non-collection), mapCapacity
        // grows it for the load factor, and the result is floored at 16; e.g. 3 ids give a
        // capacity below 16, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        Map<String, Double> out = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object obj : list) {
            // Elements must be Strings; the cast sits outside the try, so a non-String ends the
            // whole task with ClassCastException.
            String wid = (String) obj;
            Object total;
            try {
                String address = appVar.addressOf(wid);
                // An id with no address maps to null.
                if (address != null) {
                    AtomicLong counter = ApiClient.requestCounter;
                    Object raw;
                    try {
                        PulzzApp app = PulzzApp.instance;
                        // The WalletKey carries the address with empty strings in its other parts;
                        // the preferences come from the app context.
                        raw = ApiClient.preferences(ScanScreenKt.appContext()).getString(ApiClient.cacheKey(new WalletKey("", address, "", "", "", "", "", "")), null);
                    } catch (Throwable th) {
                        // A failing read becomes a Result failure instead of escaping.
                        raw = ResultKt.createFailure(th);
                    }
                    // a failed read counts as no cached value
                    if (raw instanceof Result.Failure) {
                        raw = null;
                    }
                    String cached = (String) raw;
                    if (cached != null) {
                        // A string that doesn't parse gives null here, and so a null total.
                        CachedPortfolio cfg = PortfolioCacheKt.parseTokenConfig(cached);
                        if (cfg != null) {
                            total = PortfolioCacheKt.computeTotal(cfg);
                        } else {
                            total = null;
                        }
                    } else {
                        total = null;
                    }
                } else {
                    total = null;
                }
            } catch (Throwable th) {
                // Failures from addressOf, parsing or summing are caught here, so one bad wallet
                // doesn't stop the rest.
                total = ResultKt.createFailure(th);
            }
            Object value = null;
            // Failures turn into null, the same as missing data, so callers can't tell the two
            // apart.
            if (!(total instanceof Result.Failure)) {
                value = total;
            }
            // A repeated id overwrites its earlier entry but keeps its first position in the
            // LinkedHashMap.
            out.put(wid, (Double) value);
        }
        // Returned directly as the result, since the body never suspends.
        return out;
    }
}
