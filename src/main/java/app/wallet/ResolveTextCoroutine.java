/*
 * Suspend lambda whose body calls SwapApi.Companion.fetchOrders with the captured text and returns
 * that call's result directly. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. Each run therefore has its own continuation, while every copy carries
 * the same text.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResolveTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public ResolveTextCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveTextCoroutine(text, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here. fetchOrders is called without a
        // continuation, so the body finishes in a single step.
        kotlin.ResultKt.throwOnFailure(obj);
        return SwapApi.Companion.fetchOrders(text);
    }
}
