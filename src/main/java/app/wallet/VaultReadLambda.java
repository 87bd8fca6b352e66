/*
 * Coroutine body that reads the opening data from a vault through WalletFlow.readOpeningFromVault
 * and returns it as the coroutine's result, without suspending itself. create copies the captured
 * vault into a fresh instance, and invoke runs that copy at once.
 */
package app.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VaultReadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultStore vault;

    public VaultReadLambda(VaultStore vaultStore, Continuation continuation) {
        super(2, continuation);
        this.vault = vaultStore;
    }

    @Override
    public final Continuation create(Object a1, Continuation a2) {
        // The scope argument is ignored; only the vault carries over.
        return new VaultReadLambda(this.vault, a2);
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Unlike ClearIdleLambda, this returns the result of invokeSuspend and not Unit.
        return ((VaultReadLambda) create((CoroutineScope) a1, (Continuation) a2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the vault is read.
        ResultKt.throwOnFailure(obj);
        return WalletFlow.readOpeningFromVault(this.vault);
    }
}
