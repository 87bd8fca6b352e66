/*
 * Fills the amount field when invoked. It switches the mode state to "pay", takes a network fee
 * out of the amount for native tokens and clamps the result at zero. It then writes the result
 * either as a two-decimal fiat value or as a formatted coin amount.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Locale;

public final class AmountUpdater implements Function0 {
    public final double amount;
    public final double currentCoinPrice;
    public final MutableState code;
    public final MutableState selectedToken;
    public final MutableState maxBaseQuantity;
    public final MutableState usdEnabled;
    public final MutableState initialAmount;

    public AmountUpdater(double d, double d2, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3, MutableState mutableValue4, MutableState mutableValue5) {
        this.amount = d;
        this.currentCoinPrice = d2;
        this.code = mutableValue;
        this.selectedToken = mutableValue2;
        this.maxBaseQuantity = mutableValue3;
        this.usdEnabled = mutableValue4;
        this.initialAmount = mutableValue5;
    }

    @Override
    public final Object invoke() {
        String string;
        this.code.setValue("pay");
        double d = this.amount;
        double d2 = this.currentCoinPrice;
        // Only a native SwapToken pays the fee out of the amount, and maxBaseQuantity supplies the
        // String the estimator takes. Example: an amount of 1.5 with a fee of 0.01 leaves 1.49.
        double d3 = d - (((SwapToken)this.selectedToken.getValue()).isNative() ? TokenCatalog.estimateNetworkFee(d, (String)this.maxBaseQuantity.getValue()) : 0.0);
        // A fee larger than the amount would make the result negative, so it is floored at 0.0.
        if (d3 < 0.0) {
            d3 = 0.0;
        }
        // Fiat output needs usdEnabled and a positive price. At price 20, 1.49 becomes "29.80",
        // formatted with Locale.US so the decimal separator is always a dot.
        if ((Boolean) this.usdEnabled.getValue() && d2 > 0.0) {
            string = String.format(Locale.US, "%.2f", d3 * d2);
            this.initialAmount.setValue(string);
            return Unit.INSTANCE;
        }
        string = WalletUtils2.INSTANCE.formatCoinAmount(d3);
        this.initialAmount.setValue(string);
        return Unit.INSTANCE;
    }
}
