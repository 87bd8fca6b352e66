/*
 * Fetches the support endpoint for the captured install id and hands the response text to
 * SwapHelpers.parseMessages, returning its result or null. Nothing suspends. A failure in the
 * request or in parsing is caught and becomes null, so callers cannot tell the two apart.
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

/** Fetches this install's support messages; null when the request fails. */
public final class SupportLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String installId;

    public SupportLookup(String str, Continuation $completion) {
        super(2, $completion);
        this.installId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Each copy keeps the same install id and stores the scope in L$0.
        SupportLookup $cont = new SupportLookup(this.installId, $completion);
        $cont.L$0 = value;
        return $cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SupportLookup) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        String str = this.installId;
        try {
            // The id is appended to the query as given.
            $result = SwapHelpers.parseMessages(ApiClient.fetchText(20000, ApiClient.baseUrl() + "/support?install_id=" + str));
        } catch (Throwable th) {
            $result = ResultKt.createFailure(th);
        }
        return $result instanceof Result.Failure ? null : $result;
    }
}
