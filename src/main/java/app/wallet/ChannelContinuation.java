/*
 * Continuation object for EventSync.watchStreamHealth. When resumed, invokeSuspend stores the
 * result, marks label and calls watchStreamHealth again with null arguments and this object.
 */
package app.wallet;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;

public final class ChannelContinuation extends ContinuationImpl {
    public Channel channel;
    public Function1 block;
    public EventSync owner;
    public Object result;
    public int label;
    public A.v0_2 scope;
    public AtomicBoolean closed;

    public ChannelContinuation(Continuation<? super ChannelContinuation> continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine scheme, the sign bit of label marks a resumption, so the called
        // method can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        EventSync eventSync = EventSync.INSTANCE;
        return EventSync.watchStreamHealth(null, null, null, null, this);
    }
}
