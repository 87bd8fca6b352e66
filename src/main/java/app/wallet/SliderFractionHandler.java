/*
 * Turns a slider position into amount text. Each call switches the mode to "pay" and scales
 * maxAmount by the fraction. It then writes either a two-decimal fiat figure or a formatted coin
 * amount.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Locale;

/**
 * Sets the amount text from the slider fraction.
 */
public final class SliderFractionHandler implements Function1 {
    public final double maxAmount;
    public final double rate;
    public final MutableState mode;
    public final MutableState usdEnabled;
    public final MutableState amountText;

    public SliderFractionHandler(double maxAmount, double rate, MutableState mode, MutableState usdEnabled, MutableState amountText) {
        this.maxAmount = maxAmount;
        this.rate = rate;
        this.mode = mode;
        this.usdEnabled = usdEnabled;
        this.amountText = amountText;
    }

    @Override
    public final Object invoke(Object fraction) {
        // The argument must be a boxed Float, which is widened to double before clamping.
        double value = ((Float) fraction).floatValue();
        mode.setValue("pay");
        // Fractions outside 0 to 1 are clamped, so the result stays between zero and maxAmount.
        // For example, maxAmount 2.0 at fraction 0.25 gives 0.5.
        double subunitAmount = maxAmount * kotlin.ranges.RangesKt.coerceIn(value, 0.0, 1.0);
        // Fiat text needs usdEnabled and a positive rate. At rate 30, 0.5 becomes "15.00",
        // formatted in Locale.US.
        if ((Boolean) usdEnabled.getValue() && rate > 0.0) {
            amountText.setValue(String.format(Locale.US, "%.2f", subunitAmount * rate));
        } else {
            amountText.setValue(Formatters.INSTANCE.formatAmount(subunitAmount));
        }
        return Unit.INSTANCE;
    }
}
