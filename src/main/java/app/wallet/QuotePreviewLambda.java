package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shows a fiat estimate below a swap amount, or a quoting label while a quote is in flight.
 */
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
        float f = ((V0.e_2) obj).e;
        P.q_2 composer = (P.q_2) obj2;
        // Skips recomposition when the change bits say nothing changed and skipping is allowed.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.E()) {
            composer.S();
        } else if (this.isQuoting) {
            composer.Y(-1627234355);
            L.u1_2.b("Quoting…", null, ActionButton.color, E4.b_2.J(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3462, 3456, 118770);
            composer.r(false);
        } else {
            double d = this.unitPrice;
            // Nothing is shown unless price and amount are both positive; e.g. 2.5 × 4.0 shows ≈
            // the formatted 10.0.
            if (d > 0.0d) {
                double d2 = this.amount;
                if (d2 > 0.0d) {
                    composer.Y(-1627089554);
                    L.u1_2.b(com.google.android.gms.internal.measurement.w0_2.o("≈ ", WalletUtils2.formatFiat(this.rateSource, d * d2)), null, ActionButton.color, E4.b_2.J(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3456, 3456, 118770);
                    composer.r(false);
                } else {
                    composer.Y(-1626958858);
                    composer.r(false);
                }
            } else {
                composer.Y(-1626958858);
                composer.r(false);
            }
        }
        return Unit.INSTANCE;
    }
}
