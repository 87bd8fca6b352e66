/*
 * A coroutine body that fetches a token catalog from a path under ApiClient.baseUrl() and parses
 * it with ScanScreenKt.parseTokensObject. Any exception from the fetch or the parse is caught and
 * turned into a null result, so callers see either parsed data or null. The body contains no
 * suspension point.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UniswapCatalogFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public UniswapCatalogFetcher(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UniswapCatalogFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, whatever arity this instance was built with, and stores
        // the given scope for invokeSuspend to cast.
        UniswapCatalogFetcher uniswapCatalogFetcher = new UniswapCatalogFetcher(2, continuation);
        uniswapCatalogFetcher.scope = obj;
        return uniswapCatalogFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object result;
        try {
            result = ScanScreenKt.parseTokensObject(ApiClient.fetch(20000, ApiClient.baseUrl() + "/catalog/uniswap"));
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
