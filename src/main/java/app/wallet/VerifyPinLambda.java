/*
 * Coroutine body that checks a captured PIN against a vault and returns the result of verifyPin
 * directly, without suspending. create copies the vault and PIN into a fresh instance, and invoke
 * runs that copy at once.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VerifyPinLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultStore $vault;
    public final String $pin;

    public VerifyPinLambda(VaultStore vaultStore, String pin, Continuation continuation) {
        super(2, continuation);
        this.$vault = vaultStore;
        this.$pin = pin;
    }

    @Override
    public final Continuation create(Object a1, Continuation a2) {
        // The scope argument is ignored; the vault and PIN carry over.
        return new VerifyPinLambda(this.$vault, this.$pin, a2);
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        return ((VerifyPinLambda) create((CoroutineScope) a1, (Continuation) a2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the PIN is checked.
        kotlin.ResultKt.throwOnFailure(obj);
        // The value from verifyPin becomes the coroutine's result and is also what invoke returns.
        return this.$vault.verifyPin(this.$pin);
    }
}
