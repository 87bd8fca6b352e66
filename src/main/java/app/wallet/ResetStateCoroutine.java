/*
 * Suspend lambda whose body clears the formatter's pending text. It carries no captured values, so
 * create makes a fresh copy with arity 2 whatever scope is passed in.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetStateCoroutine(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetStateCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on the fresh copy and returns Unit whatever the body returns.
        ResetStateCoroutine coroutine = (ResetStateCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, leaving the pending text untouched.
        kotlin.ResultKt.throwOnFailure(result);
        DetailTextFormatter.INSTANCE.setPendingText("");
        return Unit.INSTANCE;
    }
}
