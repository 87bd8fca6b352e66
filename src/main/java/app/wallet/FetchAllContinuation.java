/*
 * Holds the state of a suspended ApiClient.fetchAll call: the resume result, the label and the
 * locals that call keeps across suspension points.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllContinuation extends ContinuationImpl {
    public long delayMillis;
    public long endMillis;
    public Object result;
    public int label;
    public long startMillis;
    public Addresses addresses;
    public Session state;

    public FetchAllContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before fetchAll is re-entered; since fetchAll gets nulls and
        // zeros, it must take its state from this object.
        this.label |= Integer.MIN_VALUE;
        return ApiClient.fetchAll(null, null, 0L, 0L, this);
    }
}
