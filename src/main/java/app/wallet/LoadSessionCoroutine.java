/*
 * Coroutine body that fetches swap orders for the session's current Ethereum address. If the
 * session has no current addresses or the address is null, it queries with an empty string
 * instead. An exception in the address lookup or the fetch is caught and the result becomes null,
 * so a failure shows up as null rather than as a thrown error.
 */
package app.wallet;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Session appState;

    public LoadSessionCoroutine(Session appState, Continuation completion) {
        super(2, completion);
        this.appState = appState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadSessionCoroutine coroutine = new LoadSessionCoroutine(this.appState, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        return ((LoadSessionCoroutine)create((CoroutineScope)scopeArg, (Continuation)completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        Session appState = this.appState;
        Object orders;

        try {
            Addresses referral = appState.currentAddresses();
            String ethereum = null;
            if (referral != null) {
                ethereum = referral.ethereum;
            }

            // An empty string is passed instead of null, so fetchOrders always receives a non-null
            // address.
            orders = SwapApi.fetchOrders(ethereum == null ? "" : ethereum);
        } catch (Throwable error) {
            orders = kotlin.ResultKt.createFailure(error);
        }

        // Anything other than a caught failure, including whatever fetchOrders returned, is passed
        // through as is.
        return !(orders instanceof Result.Failure) ? orders : null;
    }
}
