/*
 * Coroutine body that asks for the camera permission through the captured launcher when the
 * MutableState reads false, and does nothing otherwise; it never suspends.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.result.ActivityResultLauncher factory;
    public final MutableState scanner;

    public PermissionCheckTask(androidx.activity.result.ActivityResultLauncher launcher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.factory = launcher;
        this.scanner = mutableState;
    }

    /**
     * Each run gets a fresh copy bound to the new continuation, carrying the same launcher and
     * state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionCheckTask(this.factory, this.scanner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body starts at once with Unit as its resume value.
        return ((PermissionCheckTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        // The state must hold a non-null Boolean, because unboxing null throws.
        if (!(Boolean) this.scanner.getValue()) {
            this.factory.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
