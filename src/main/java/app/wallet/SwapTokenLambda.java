package app.wallet;

import M6.Function0;
import M6.Function2;
import y6.Unit;

/**
 * Recomposes the swap summary button from the captured texts and click handler.
 */
public final class SwapTokenLambda implements Function2 {
    public final String title;
    public final String detail;
    public final String fromValue;
    public final String toValue;
    public final String rateText;
    public final String feeText;
    public final String networkText;
    public final Function0 onClick;
    public final int defaults;

    public SwapTokenLambda(String str, String str2, String str3, String str4, String str5, String str6, String str7, Function0 function0, int i, int i2) {
        this.title = str;
        this.detail = str2;
        this.fromValue = str3;
        this.toValue = str4;
        this.rateText = str5;
        this.feeText = str6;
        this.networkText = str7;
        this.onClick = function0;
        this.defaults = i2;
    }

    @Override // M6.Function2
    public final Object invoke(Object obj, Object obj2) {
        P.q_2 composer = (P.q_2) obj;
        ((Integer) obj2).getClass();
        // Passes a fixed changed value of 1, not a stored one, forcing recomposition.
        SwapSheet.renderButton(this.title, this.detail, this.fromValue, this.toValue, this.rateText, this.feeText, this.networkText, this.onClick, composer, P.d.Q(1), this.defaults);
        return Unit.INSTANCE;
    }
}
