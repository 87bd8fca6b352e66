/*
 * Holds the suspended state of WalletScreensKt.animateToPage. On resume it stores the result, sets
 * the sign bit of label, and re-enters with null and 0 for the other arguments.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletAnimateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public WalletAnimateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletScreensKt.animateToPage(null, 0, this);
    }
}
