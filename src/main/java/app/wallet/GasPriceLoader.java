/*
 * Queries the gas endpoint for the chain held in chainState and reshapes the JSON into
 * Pair(Triple(gasPrice, [slow, normal, fast], blockSecs), [slowTip, normalTip, fastTip]). The
 * chain is read when the body runs, not when the loader is built, so a state change made before
 * launch is picked up. No step suspends. Any thrown error, whether from the network, the JSON or a
 * hex parse, ends as a null result.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import java.math.BigInteger;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/** Fetches the gas prices and priority tips of the chain held in [chainState]; null when the request fails. */
public final class GasPriceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState chainState;
    public Object L$0;

    public GasPriceLoader(MutableState mutableState, Continuation $completion) {
        super(2, $completion);
        this.chainState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Every copy shares the same MutableState, so each one sees the value current when it
        // runs.
        GasPriceLoader $cont = new GasPriceLoader(this.chainState, $completion);
        $cont.L$0 = value;
        return $cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GasPriceLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Object fees;
        try {
            String base = ApiClient.baseUrl();
            List solanaTokens = TokenCatalog.solanaTokens;
            // The state value is joined by string concatenation, so its toString form is what
            // lands in the query.
            JSONObject j = new JSONObject(ApiClient.fetchText(20000, base + "/eth/gas?chain=" + this.chainState.getValue() + "&net=main"));
            /* base gas price, then slow/normal/fast prices plus their priority tips */
            BigInteger boxInt = parseHexField(j, "gasPrice");
            List list = CollectionsKt.listOf(new BigInteger[]{parseHexField(j, "slow"), parseHexField(j, "normal"), parseHexField(j, "fast")});
            // blockSecs falls back to 0; both lists hold three entries, in slow, normal, fast
            // order.
            fees = new Pair(new Triple(boxInt, list, Integer.valueOf(j.optInt("blockSecs", 0))), CollectionsKt.listOf(new BigInteger[]{parseHexField(j, "slowTip"), parseHexField(j, "normalTip"), parseHexField(j, "fastTip")}));
        } catch (Throwable th) {
            fees = ResultKt.createFailure(th);
        }
        return fees instanceof Result.Failure ? null : fees;
    }

    /**
     * Parses a 0x-prefixed hex value into a [BigInteger]; an empty value reads as zero.
     */
    public static final BigInteger parseHexField(JSONObject asJSONObject, String field) {
        String h = asJSONObject.optString(field);
        // A missing or empty field becomes "0x0", then "0" once the prefix is stripped, and so
        // parses to zero.
        if (h.length() == 0) {
            h = "0x0";
        }
        String h2 = StringsKt.removePrefix(h, "0x");
        if (h2.length() == 0) {
            h2 = "0";
        }
        // Parses in base 16, so "0xff" gives 255; non-hex text throws NumberFormatException to the
        // caller.
        return new BigInteger(h2, 16);
    }

}
