/*
 * Compose redraw callback that draws the swap quote status from a fixed snapshot of captured
 * values: the busy, ready and overflow flags, a message, the input and output texts, values and
 * tokens, and a route label.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapParamsLambda implements Function2 {
    public final boolean busy;
    public final String message;
    public final boolean ready;
    public final boolean overflow;
    public final String inputText;
    public final String outputText;
    public final double inputValue;
    public final String routeLabel;
    public final SwapToken inputToken;
    public final double outputValue;
    public final SwapToken outputToken;

    /**
     * Every value is captured once, so each redraw shows the state as it was at construction, and
     * newer quote data needs a new instance. The trailing flags argument is not stored.
     */
    public SwapParamsLambda(boolean busy, String message, boolean ready, boolean overflow, String inputText, String outputText, double inputValue, String routeLabel, SwapToken inputToken, double outputValue, SwapToken outputToken, int flags) {
        this.busy = busy;
        this.message = message;
        this.ready = ready;
        this.overflow = overflow;
        this.inputText = inputText;
        this.outputText = outputText;
        this.inputValue = inputValue;
        this.routeLabel = routeLabel;
        this.inputToken = inputToken;
        this.outputValue = outputValue;
        this.outputToken = outputToken;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags are always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), whatever changedArg holds.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // A final int argument of 0 is passed after the changed flags.
        ScanScreenKt.showQuoteStatus(this.busy, this.message, this.ready, this.overflow, this.inputText, this.outputText, this.inputValue, this.routeLabel, this.inputToken, this.outputValue, this.outputToken, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
