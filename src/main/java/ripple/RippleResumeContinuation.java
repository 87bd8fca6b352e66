/*
 * Continuation for SuspendRunner.run. On resume it stores the result, sets the sign bit of
 * labelState and calls run again with itself.
 */
package ripple;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RippleResumeContinuation
extends ContinuationImpl {
    public SuspendRunner target;
    public final SuspendRunner node;
    public int labelState;
    public Object result;

    public RippleResumeContinuation(SuspendRunner suspendRunner, Continuation<Object> continuation) {
        super(continuation);
        this.node = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit turns a label of 1 into -2147483647, and the other bits are kept.
        this.labelState |= Integer.MIN_VALUE;
        return this.node.run(this);
    }
}
