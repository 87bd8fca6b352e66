/*
 * Suspend lambda that clears the clipboard through the application instance and finishes without
 * suspending.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import space.pulzz.app.PulzzApp;
import kotlin.Unit;

public final class ClearClipboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearClipboardCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and each start builds a fresh instance with arity 2.
        return new ClearClipboardCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body synchronously on the new instance and returns Unit, whatever
        // invokeSuspend returns.
        ClearClipboardCoroutine coroutine = (ClearClipboardCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the clipboard is not touched in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        PulzzApp pulzzApp = PulzzApp.instance;
        PhraseClipboardKt.clearClipboard(pulzzApp, true);
        return Unit.INSTANCE;
    }
}
