/*
 * Suspend lambda that runs VaultStore.verifyPin with the captured key and returns its result as
 * the coroutine's value. create copies the captured store and key into a new instance bound to the
 * given continuation. invoke builds such an instance and runs its body at once, so every call
 * works on a fresh copy.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultStore repository;
    public final String key;

    public RepositoryLookupCoroutine(VaultStore vault, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = vault;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepositoryLookupCoroutine(this.repository, key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepositoryLookupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any lookup
        // happens. verifyPin is called without a continuation, so the body ends in one step and
        // never returns the suspended marker.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.repository.verifyPin(key);
    }
}
