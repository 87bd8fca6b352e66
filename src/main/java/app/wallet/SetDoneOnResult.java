/*
 * Coroutine body that writes "done" into the captured MutableState when the captured flag is true,
 * and "err" otherwise. The outcome is fixed when the object is built; running the body only
 * publishes it, and nothing suspends.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Writes "done" or "err" into the bound state, depending on the captured outcome. */
public final class SetDoneOnResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final MutableState status;

    public SetDoneOnResult(boolean success, MutableState mutableState, Continuation $completion) {
        super(2, $completion);
        this.success = success;
        this.status = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is not kept; the copy gets the same flag and the same state.
        return new SetDoneOnResult(this.success, this.status, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetDoneOnResult) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before anything is written to the
        // state.
        ResultKt.throwOnFailure($result);
        this.status.setValue(this.success ? "done" : "err");
        return Unit.INSTANCE;
    }
}
