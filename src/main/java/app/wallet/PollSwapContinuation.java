/*
 * Holds the state of a suspended SwapApi.Companion.pollSwapStatus call: the swap id, secret,
 * status, timing values and update callback it keeps across suspensions.
 */
package app.wallet;

import app.swap.SwapStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PollSwapContinuation extends ContinuationImpl {
    public long deadlineMillis;
    public long delayMillis;
    public Function1 onUpdate;
    public Object result;
    public int label;
    public String secret;
    public SwapStatus status;
    public String swapId;
    /**
     * The only field fixed at construction; all the others can be rewritten while polling.
     */
    public final SwapApi swapApi;

    public PollSwapContinuation(SwapApi swapApi, ContinuationImpl continuation) {
        super(continuation);
        this.swapApi = swapApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before pollSwapStatus is re-entered; since it gets only
        // nulls, it must take its state from this object.
        this.label |= Integer.MIN_VALUE;
        return SwapApi.Companion.pollSwapStatus(null, null, null, this);
    }
}
