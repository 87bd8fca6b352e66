package app.wallet;

import app.callbacks.MutableValue;
import core.UnitObject;
import functions.Function0;
import java.util.Locale;

public final class AmountUpdater implements Function0 {
    public final double amount;
    public final double currentCoinPrice;
    public final MutableValue code;
    public final MutableValue selectedToken;
    public final MutableValue maxBaseQuantity;
    public final MutableValue usdEnabled;
    public final MutableValue initialAmount;

    public AmountUpdater(double d, double d2, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5) {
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
        // The mode switches to "pay" before the amount is computed.
        this.code.setValue("pay");
        double d = this.amount;
        double d2 = this.currentCoinPrice;
        // Only a native token has the estimated network fee deducted. A negative result is clamped
        // to 0, so a fee larger than the amount yields 0.
        double d3 = d - (((SwapToken)this.selectedToken.getValue()).isNative() ? TokenCatalog.estimateNetworkFee(d, (String)this.maxBaseQuantity.getValue()) : 0.0);
        if (d3 < 0.0) {
            d3 = 0.0;
        }
        // Fiat output is used only when enabled and the price is positive. For example, a net 1.5
        // at price 20 gives "30.00".
        if ((Boolean) this.usdEnabled.getValue() && d2 > 0.0) {
            string = String.format(Locale.US, "%.2f", d3 * d2);
            this.initialAmount.setValue(string);
            return UnitObject.INSTANCE;
        }
        string = WalletUtils2.formatCoinAmount(d3);
        this.initialAmount.setValue(string);
        return UnitObject.INSTANCE;
    }
}
