/*
 * Continuation for EventSync.runResync that is bound to one EventSync instance. On resumption it
 * stores the result, sets the sign bit of label to mark the resume, and calls runResync on that
 * owner again with itself.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventSync owner;

    public StateMachineContinuation(EventSync eventSync, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = eventSync;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runResync(null, this);
    }
}
