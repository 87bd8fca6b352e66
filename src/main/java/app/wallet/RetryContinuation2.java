/*
 * Saved state for a suspended EventSync.awaitTxConfirmation call, keeping a String in L$0 and a
 * CompletableDeferred in L$1 across the suspension.
 */
package app.wallet;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
    public String L$0;
    public CompletableDeferred L$1;
    public Object result;
    public int label;
    public final EventSync this$0;

    public RetryContinuation2(EventSync eventSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label to mark a resumption, then re-enters awaitTxConfirmation with
        // null, 0L and this continuation.
        return this.this$0.awaitTxConfirmation(null, 0L, this);
    }
}
