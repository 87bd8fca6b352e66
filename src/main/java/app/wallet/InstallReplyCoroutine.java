/*
 * Suspend lambda that applies an install reply through SwapApi and reports the outcome as a
 * Boolean on a CompletableDeferred. Any exception from the call becomes false, so code awaiting
 * the deferred gets a value instead of an exception. The body never suspends, and invoke runs it
 * to completion on a fresh copy.
 */
package app.wallet;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class InstallReplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CompletableDeferred deferred;
    public final Context context;
    public final String reply;

    public InstallReplyCoroutine(CompletableDeferred completableDeferred, Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.deferred = completableDeferred;
        this.context = context;
        this.reply = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallReplyCoroutine installReplyCoroutine = new InstallReplyCoroutine(this.deferred, this.context, this.reply, continuation);
        // The copy keeps the scope it was started with. The instance that builds it never receives
        // one.
        installReplyCoroutine.scope = obj;
        return installReplyCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InstallReplyCoroutine installReplyCoroutine = (InstallReplyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installReplyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            obj = SwapApi.applyInstallReply(this.context, this.reply);
        } catch (Throwable th) {
            // Wrapping the throwable as a Result failure lets the next step map every error to
            // false.
            obj = kotlin.ResultKt.createFailure(th);
        }
        Boolean valueOf = (Boolean) (obj instanceof kotlin.Result.Failure ? Boolean.FALSE : obj);
        // If the deferred was already completed, complete returns false and the earlier value
        // stays.
        this.deferred.complete(valueOf);
        return Unit.INSTANCE;
    }
}
