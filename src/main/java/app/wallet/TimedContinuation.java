/*
 * Saved state for a suspended SwapApi.waitForInstallId call, keeping one long in J$0 across the
 * suspension.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;

    public TimedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark a resumption before re-entering waitForInstallId.
        this.label |= Integer.MIN_VALUE;
        return SwapApi.waitForInstallId(null, this);
    }
}
