/*
 * Sends one request to the BTC fee endpoint, turns its halfHourFee into a coin amount and returns
 * it as a Double, or null. The body never suspends: the fetch, the parse and the math all run
 * within a single invokeSuspend call. Any thrown error is folded into a failure value, and that
 * value ends as null.
 */
package app.wallet;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/** Fetches the half-hour BTC fee estimate in BTC; null when it is missing or the request fails. */
public final class BtcFeeFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public BtcFeeFetcher(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // create always builds the copy with arity 2, whatever arity this instance was given, and
        // keeps the scope in L$0.
        BtcFeeFetcher $cont = new BtcFeeFetcher(2, $completion);
        $cont.L$0 = value;
        return $cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BtcFeeFetcher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            JSONObject j = new JSONObject(ApiClient.fetchText(20000, ApiClient.baseUrl() + "/btc/fees"));
            // A missing field reads as 0, which ends as null rather than a zero fee.
            long halfHour = j.optLong("halfHourFee", 0L);
            /* halfHourFee times 141, scaled from satoshi to BTC */
            $result = Double.valueOf(halfHour * 141.0 / 1E08);
        } catch (Throwable th) {
            $result = ResultKt.createFailure(th);
        }
        Object obj = $result;
        Double d = (Double) (obj instanceof Result.Failure ? null : obj);
        boolean z = false;
        // Only a strictly positive fee is returned; halfHourFee 10 gives 10 * 141 / 1e8 =
        // 0.0000141, while 0 or a negative value gives null.
        if (d != null && d.doubleValue() > 0.0d) {
            z = true;
        }
        return z ? d : null;
    }
}
