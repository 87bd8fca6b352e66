/*
 * Composable slot content that shows a caption for a quote. It shows "Quoting…" while a quote is
 * loading, and otherwise an approximate fiat value of unitPrice times amount, formatted through
 * the session. It draws nothing when either factor is not above zero.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class QuotePreviewLambda implements Function3 {
    public final boolean isQuoting;
    public final double unitPrice;
    public final Session rateSource;
    public final double amount;

    public QuotePreviewLambda(boolean z, double d, double d2, Session appState) {
        this.isQuoting = z;
        this.unitPrice = d;
        this.amount = d2;
        this.rateSource = appState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float f = ((androidx.compose.ui.unit.Dp) obj).getValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.isQuoting) {
            composer.startReplaceGroup(-1627234355);
            ActionButton.caption("Quoting…", ActionButton.color, 13, 1, composer, 0);
            composer.endReplaceGroup();
        } else {
            double d = this.unitPrice;
            // Both factors must be above zero. For example, unitPrice 2.5 and amount 4 give "≈ "
            // followed by formatFiat of 10.0, while an amount of 0 takes the empty branch.
            if (d > 0.0d) {
                double d2 = this.amount;
                if (d2 > 0.0d) {
                    composer.startReplaceGroup(-1627089554);
                    ActionButton.caption("≈ " + WalletUtils2.INSTANCE.formatFiat(this.rateSource, d * d2), ActionButton.color, 13, 1, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The empty group keeps the composer's group structure stable when nothing is
                    // drawn. Both empty branches use the same key, so switching between them does
                    // not change the structure.
                    composer.startReplaceGroup(-1626958858);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1626958858);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
