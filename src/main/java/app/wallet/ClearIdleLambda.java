/*
 * Coroutine body that asks the shared StartupState to clear itself when idle, running straight
 * through without suspending. invoke builds a fresh instance through create and runs it at once,
 * returning Unit whatever invokeSuspend yields.
 */
package app.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearIdleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearIdleLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object a1, Continuation a2) {
        // The scope argument is ignored; the copy is always built with arity 2.
        return new ClearIdleLambda(2, a2);
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        ClearIdleLambda clearIdleLambda = (ClearIdleLambda) create((CoroutineScope) a1, (Continuation) a2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded; the caller always gets Unit.
        clearIdleLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the startup state is touched.
        ResultKt.throwOnFailure(obj);
        StartupState startupState = StartupState.INSTANCE;
        // Whether anything is actually cleared is decided inside clearIfIdle.
        startupState.clearIfIdle();
        return Unit.INSTANCE;
    }
}
