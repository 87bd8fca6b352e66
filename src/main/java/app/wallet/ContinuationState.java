/*
 * Continuation for ScanStateCollector.advanceCursor that keeps its resume result, label and saved
 * locals between suspensions.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public c5.c_2 owner;
    public int state;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Setting the sign bit is the coroutine state-machine marker that this continuation is
        // being resumed, so advanceCursor takes its state from here rather than from the null and
        // 0 arguments.
        this.label |= Integer.MIN_VALUE;
        return ScanStateCollector.advanceCursor(null, null, 0, this);
    }
}
