/*
 * Holds the suspended state of SwapApi.verifyPasskeyAssertion.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwapApiContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwapApi api;

    public SwapApiContinuation(SwapApi swapApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = swapApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters verifyPasskeyAssertion with this object and
        // null for its other arguments. The resumed value travels in result.
        this.label |= Integer.MIN_VALUE;
        return this.api.verifyPasskeyAssertion(null, null, this);
    }
}
