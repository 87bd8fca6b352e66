/*
 * Continuation object for SwapHelpers.runSwapQuote. Its public fields hold that function's locals
 * and intermediate results across suspension, and invokeSuspend re-enters the function when the
 * awaited result arrives.
 */
package app.wallet;

import java.math.BigInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public androidx.compose.runtime.MutableState firstFlag;
    public androidx.compose.runtime.MutableState seventhFlag;
    public androidx.compose.runtime.State secondList;
    public int pendingValue;
    public Object firstResult;
    public Object rawResult;
    public androidx.compose.runtime.MutableState secondFlag;
    public androidx.compose.runtime.MutableState thirdFlag;
    public BigInteger amountBig;
    public androidx.compose.runtime.MutableState fourthFlag;
    public androidx.compose.runtime.MutableState fifthFlag;
    public androidx.compose.runtime.MutableState sixthFlag;
    public Object thirdResult;
    public Object secondResult;
    public Object fourthResult;
    public androidx.compose.runtime.State thirdList;
    public androidx.compose.runtime.State firstList;
    public androidx.compose.runtime.State fourthList;
    public boolean disabled;
    public boolean isLoading;

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is saved before re-entry so the function can read it from rawResult.
        this.rawResult = result;
        // Setting the sign bit makes pendingValue negative while keeping the low bits, so 1
        // becomes -2147483647.
        this.pendingValue |= Integer.MIN_VALUE;
        // Every other argument is null or false; only this continuation carries state into the
        // call.
        return SwapHelpers.runSwapQuote(
                null, null, false, false, false, null, null, null, null, this);
    }

    public StartContinuation(Continuation continuation) {
        super(continuation);
    }
}
