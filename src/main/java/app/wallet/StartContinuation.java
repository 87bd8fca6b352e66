package app.wallet;

import java.math.BigInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds fields of runSwapQuote kept across suspension points so it can pick up where it stopped.
 */
public final class StartContinuation extends ContinuationImpl {
    public P.Y_2 firstFlag;
    public P.Y_2 seventhFlag;
    public P.R0_2 secondList;
    public int pendingValue;
    public Object firstResult;
    public Object rawResult;
    public P.Y_2 secondFlag;
    public P.Y_2 thirdFlag;
    public BigInteger amountBig;
    public P.Y_2 fourthFlag;
    public P.Y_2 fifthFlag;
    public P.Y_2 sixthFlag;
    public Object thirdResult;
    public Object secondResult;
    public Object fourthResult;
    public P.R0_2 thirdList;
    public P.R0_2 firstList;
    public P.R0_2 fourthList;
    public boolean disabled;
    public boolean isLoading;

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Setting the sign bit marks this as a resume so runSwapQuote reads saved state instead of
        // its arguments, which are all passed empty.
        this.pendingValue |= Integer.MIN_VALUE;
        return SwapHelpers.runSwapQuote(
                null, null, false, false, false, null, null, null, null, this);
    }

    public StartContinuation(Continuation continuation) {
        super(continuation);
    }
}
