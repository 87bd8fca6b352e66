/*
 * Holds the state of a suspended ApiClient.fetchOne call: the resume result, the label and the
 * values that call keeps across suspension points.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchOneContinuation extends ContinuationImpl {
    public int attempt;
    public Exception error;
    public Object result;
    public int label;

    public Addresses addresses;
    public long timeout;
    public Session state;

    public FetchOneContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before fetchOne is re-entered; since fetchOne gets nulls and
        // a zero, it must take its state from this object.
        this.label |= Integer.MIN_VALUE;
        return ApiClient.fetchOne(null, null, 0L, this);
    }
}
