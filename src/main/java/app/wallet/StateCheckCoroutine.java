/*
 * A coroutine body that opens a wallet session only while a lock generation number still equals
 * the one it was created with. The check and the opening run inside one synchronized block on the
 * lock's monitor, so code synchronized on that same monitor cannot run between them. create copies
 * the captured values into a new instance, and invoke runs that copy straight to completion; the
 * body never suspends.
 */
package app.wallet;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Session session;
    public final WalletHolder callback;
    public final VaultStore payload;

    public final int expectedId;

    /**
     * The 2 passed to super is the function arity: a scope plus a continuation.
     */
    public StateCheckCoroutine(int expectedId, Continuation continuation, WalletHolder callback, Session session, VaultStore payload) {
        super(2, continuation);
        this.session = session;
        this.expectedId = expectedId;
        this.callback = callback;
        this.payload = payload;
    }

    public final Continuation create(Object object, Continuation continuation) {
        WalletHolder walletHolder = this.callback;
        VaultStore vaultStore = this.payload;
        return new StateCheckCoroutine(this.expectedId, continuation, walletHolder, this.session, vaultStore);
    }

    public final Object invoke(Object object, Object continuation) {
        return (((StateCheckCoroutine)this.create((CoroutineScope)object, (Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    // Opens the session only if the lock generation still matches the one this task was started with.
    public final Object invokeSuspend(Object object) {
        boolean bl;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        Session appState = this.session;
        int n = this.expectedId;
        WalletHolder walletHolder = this.callback;
        VaultStore vaultStore = this.payload;
        SessionLock sessionLock = appState.getLock();
        synchronized (sessionLock.getMonitor()) {
            // Returns a boxed false when the issued counter has moved on, for example when 4 was
            // expected but 5 is now issued, so a stale task does nothing.
            if (((AtomicInteger)sessionLock.getIssued()).get() != n) {
                return false;
            }
            // With a null holder the generation check still passes and the result is true, but no
            // session is opened.
            if (walletHolder != null) {
                WalletFlow.openSession(appState, vaultStore, walletHolder);
            }
            bl = true;
        }
        return bl;
    }
}
