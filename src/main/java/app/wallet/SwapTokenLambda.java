/*
 * Restart lambda that calls SwapSheet.renderButton again with seven stored strings, a click
 * handler and a stored defaults mask.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
        // Of the two trailing ints, only the last is kept, as the defaults mask. invoke always
        // uses updateChangedFlags(1) for the change mask.
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are passed by position, so their order must match renderButton's parameters.
        // Swapping two of the seven strings would still compile.
        SwapSheet.renderButton(this.title, this.detail, this.fromValue, this.toValue, this.rateText, this.feeText, this.networkText, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
