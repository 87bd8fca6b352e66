/*
 * Coroutine body that downloads the /jup/tokens list from the API base URL and parses it into a
 * token array. An exception from either the request or the parsing is caught, and the result
 * becomes null. Callers must treat null as a failed load.
 */
package app.wallet;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchTokensCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public FetchTokensCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The arity here is always 2, whatever value was passed to the constructor that built this
        // instance.
        FetchTokensCoroutine coroutine = new FetchTokensCoroutine(2, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        return ((FetchTokensCoroutine)create((CoroutineScope)scopeArg, (Continuation)completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        Object tokens;
        try {
            tokens = ScanScreenKt.parseTokenArray(ApiClient.httpGet(20000, ApiClient.baseUrl() + "/jup/tokens"));
        } catch (Throwable error) {
            tokens = kotlin.ResultKt.createFailure(error);
        }

        // Only a caught exception maps to null. Whatever parseTokenArray returns is passed through
        // unchanged.
        return tokens instanceof Result.Failure ? null : tokens;
    }
}
