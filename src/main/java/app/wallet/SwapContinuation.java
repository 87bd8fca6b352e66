/*
 * Keeps the suspended state of a quote refresh in public fields and resumes it by calling
 * refreshQuote again with itself.
 */
package app.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/** DetailTextFormatter.refreshQuote 的续体。 */
public final class SwapContinuation extends ContinuationImpl {
    public Object cont;
    public SwapQuoteHandles quoteState;
    public int updateSwapState;
    public Function0 onOpenSettings;
    public androidx.compose.runtime.MutableState showSwap$delegate;
    public SwapQuoteHandles parent;

    public SwapContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes into cont first, then the sign bit of updateSwapState is set, so 2
        // becomes -2147483646.
        this.cont = result;
        this.updateSwapState |= Integer.MIN_VALUE;
        return DetailTextFormatter.INSTANCE.refreshQuote(
                null, null, null, null, false, false, false, null, null, null, null, this);
    }
}
