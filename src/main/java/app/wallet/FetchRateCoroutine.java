/*
 * Coroutine body that reads one SPL token balance for an owner and pairs it with the token's mint
 * address. An exception from the balance lookup is caught as a Result failure and replaced with
 * 0.0. A failed lookup therefore still yields (mint, 0.0) rather than propagating.
 */
package app.wallet;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchRateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SwapToken token;
    public final String owner;

    /**
     * The arity 2 passed to SuspendLambda matches the scope and continuation arguments that invoke
     * takes.
     */
    public FetchRateCoroutine(SwapToken token, String owner, Continuation completion) {
        super(2, completion);
        this.token = token;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchRateCoroutine coroutine = new FetchRateCoroutine(this.token, this.owner, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        return ((FetchRateCoroutine)create((CoroutineScope)scopeArg, (Continuation)completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. No suspension point follows, so
        // the body runs to completion in one call.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        String mint = this.token.address;
        String owner = this.owner;
        Object balance;

        try {
            double amount = WalletTransactions.INSTANCE.getSplTokenBalance(owner, mint);
            balance = new Double(amount);
        } catch (Throwable error) {
            balance = kotlin.ResultKt.createFailure(error);
        }

        Double zero = new Double(0.0);
        Object value = balance instanceof Result.Failure ? zero : balance;
        return new Pair(mint, value);
    }
}
