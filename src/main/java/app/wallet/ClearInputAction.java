/*
 * Click action that passes the stored string and token to the pending-plan callback, sends false
 * to showFast, and clears the code input.
 */
package app.wallet;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClearInputAction implements Function0 {
    public final Function2 pendingPlan;
    public final String second;
    public final SwapToken token;
    public final Function1 showFast;
    public final androidx.compose.runtime.MutableState codeInput;

    @Override
    public final Object invoke() {
        // The plan callback runs first, while codeInput still holds its previous text.
        this.pendingPlan.invoke(this.second, this.token);
        this.showFast.invoke(Boolean.FALSE);
        List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
        Object rawValue = "";
        // Resetting to an empty string rather than null keeps the state holding a String.
        codeInput.setValue(rawValue);
        return Unit.INSTANCE;
    }

    public ClearInputAction(Function2 askDeleteWalletPin, String second, SwapToken dismiss, Function1 recallTxHistory, androidx.compose.runtime.MutableState recallTxHistory2) {
        this.pendingPlan = askDeleteWalletPin;
        this.second = second;
        this.token = dismiss;
        this.showFast = recallTxHistory;
        this.codeInput = recallTxHistory2;
    }
}
