/*
 * Continuation object for EventSync.streamWithRetry. invokeSuspend records the resumed value,
 * flags label and re-enters streamWithRetry on the singleton with null arguments and this
 * continuation.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PayContinuation extends ContinuationImpl {
    public String address;
    public String network;
    public String token;
    public Function1 action;
    public EventSync owner;
    public int phase;
    public int index;
    public Object result;
    public int label;

    public PayContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine scheme, the sign bit of label tells the called method that this is
        // a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        EventSync eventSync = EventSync.INSTANCE;
        return eventSync.streamWithRetry(null, null, null, null, this);
    }
}
