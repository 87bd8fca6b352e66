/*
 * Each call sets the mode to "pay" and flips the Boolean enabled state, then rewrites the amount
 * text to match the new state.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Locale;

/**
 * Switches the amount input between the converted and the original amount.
 */
public final class TogglePayAction implements Function0 {
    public final String originalAmount;
    public final double rate;
    public final MutableState mode;
    public final MutableState enabled;
    public final MutableState amountText;

    public TogglePayAction(String originalAmount, double rate, MutableState mode, MutableState enabled, MutableState amountText) {
        this.originalAmount = originalAmount;
        this.rate = rate;
        this.mode = mode;
        this.enabled = enabled;
        this.amountText = amountText;
    }

    @Override
    public final Object invoke() {
        mode.setValue("pay");
        if ((Boolean) enabled.getValue()) {
            enabled.setValue(Boolean.FALSE);
            // Switching off restores originalAmount as captured at construction, not a conversion
            // of the current text.
            amountText.setValue(originalAmount);
        } else {
            enabled.setValue(Boolean.TRUE);
            // Switching on converts the current text, so "1.5" at rate 20 gives "30.00". A rate of
            // zero or less, or text that parses to zero or below, leaves an empty string.
            amountText.setValue(rate > 0.0 && TokenCatalog.parseDecimalOrZero((String) amountText.getValue()) > 0.0
                    ? String.format(Locale.US, "%.2f", TokenCatalog.parseDecimalOrZero((String) amountText.getValue()) * rate)
                    : "");
        }
        return Unit.INSTANCE;
    }
}
