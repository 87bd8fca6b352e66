/*
 * Composable lambda that draws DeleteDataScreen.showPhraseHint for a session and two stored ints,
 * with flags from a fixed constant rather than the caller's value.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgInvoker implements Function2 {
    public final Session state;
    public final int pendingQuoteJob;
    public final int ref;

    @Override
    public final Object invoke(Object composer, Object slot) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) slot).getClass();
        int typedSlot2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DeleteDataScreen.showPhraseHint(this.state, this.pendingQuoteJob, this.ref, composer2, typedSlot2);
        return Unit.INSTANCE;
    }

    /**
     * The amount argument is stored in ref and passed third, after pendingQuoteJob.
     */
    public TwoArgInvoker(Session walletState, int pendingQuoteJob, int amount, int changedFlags) {
        this.state = walletState;
        this.pendingQuoteJob = pendingQuoteJob;
        this.ref = amount;
    }
}
