/*
 * Suspend lambda that asks SwapApi for a swap quote and returns it, or null when the request
 * fails. The constructor captures the request inputs and four Compose states. create copies them
 * into a fresh instance bound to a coroutine scope, invoke chains create and invokeSuspend, and
 * invokeSuspend reads the states' values at run time, so the quote reflects the UI at that moment
 * rather than at capture time.
 */
package app.wallet;

import java.math.BigInteger;
import androidx.compose.runtime.State;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 拉取兑换报价的协程包装。
 */
public final class FetchQuoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, then cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final String amountUsd;
    public final BigInteger amountUsdNum;
    public final String chain;
    public final String contract;
    public final boolean suppressCrash;
    public final String walletAddress;
    public final State callback;
    public final State symbol;
    public final State chain2;
    public final State amount;

    public FetchQuoteCoroutine(String amountUsd, BigInteger amountUsdNum, String chain, String contract,
                        boolean isBuy, String walletAddress,
                        State callback, State symbol,
                        State chain2, State amount,
                        Continuation cont) {
        super(2, cont);
        this.amountUsd = amountUsd;
        this.amountUsdNum = amountUsdNum;
        this.chain = chain;
        this.contract = contract;
        this.suppressCrash = isBuy;
        this.walletAddress = walletAddress;
        this.callback = callback;
        this.symbol = symbol;
        this.chain2 = chain2;
        this.amount = amount;
    }

    @Override
    public final Continuation create(Object p1, Continuation c) {
        // Passes the same state objects to the new instance, so its later reads see live values.
        State stateFrom = this.chain2;
        State stateTo = this.amount;
        FetchQuoteCoroutine fetchQuoteCoroutine = new FetchQuoteCoroutine(this.amountUsd, this.amountUsdNum, this.chain, this.contract, this.suppressCrash, this.walletAddress, this.callback, this.symbol, stateFrom, stateTo, c);
        fetchQuoteCoroutine.scope = p1;
        return fetchQuoteCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body directly with Unit as the resume value; the body never suspends, so the
        // quote or null comes straight back.
        return ((FetchQuoteCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawPayload) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(rawPayload);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String amountUsd = this.amountUsd;
        BigInteger amountUsdNum = this.amountUsdNum;
        String chain = this.chain;
        String contract = this.contract;
        boolean suppressCrash = this.suppressCrash;
        String walletAddress = this.walletAddress;
        State state1 = this.callback;
        State state2 = this.symbol;
        State state3 = this.chain2;
        State state4 = this.amount;
        Object quote;
        try {
            // Argument order matters: callback's value as String, symbol and chain2 as the two
            // SwapTokens, and amount narrowed with intValue, so 2.9 becomes 2.
            quote = SwapApi.fetchQuote(DetailTextFormatter.INSTANCE.quoteRequest((String) state1.getValue(), amountUsd, (SwapToken) state2.getValue(), (SwapToken) state3.getValue(), amountUsdNum, chain, ((Number) state4.getValue()).intValue(), contract, suppressCrash, walletAddress));
        } catch (Throwable throwable2) {
            // Catches everything, including ClassCastException from a state holding the wrong
            // type, so a bad state yields null instead of failing the coroutine.
            quote = ResultKt.createFailure(throwable2);
        }
        // 失败结果返回 null
        return quote instanceof Result.Failure ? null : quote;
    }
}
