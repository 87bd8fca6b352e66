/*
 * Saved state for a suspended EventSync.openStream call; resuming it stores the result, sets the
 * sign bit of label and calls openStream again with null arguments and this continuation.
 */
package app.wallet;

import java.net.HttpURLConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {
    /**
     * Slot that keeps an HttpURLConnection across the suspension.
     */
    public HttpURLConnection L$0;
    public Object result;
    public int label;
    public final EventSync this$0;

    public ConnectionContinuation(EventSync eventSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openStream(null, null, null, null, this);
    }
}
