/*
 * Restart lambda that redraws the swap card through ScanScreenKt.ShowSwapCard with ten captured
 * values, among them texts, an icon slot, an icon resource and a weight.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapCardLambda implements Function2 {
    public final String $title;
    /**
     * Kept as ComposableLambdaImpl and cast to Function2 only when passed on.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $iconSlot;
    public final String $iconLabel;
    public final String $subtitle;
    public final int $iconRes;
    public final float $weight;
    public final String $detail;
    public final String $fromText;
    public final String $toText;
    public final String $footnote;

    /**
     * The changed argument is dropped, as no field stores it.
     */
    public SwapCardLambda(String title, androidx.compose.runtime.internal.ComposableLambdaImpl iconSlot, String iconLabel, String subtitle, int iconRes, float weight, String detail, String fromText, String toText, String footnote, int changed) {
        this.$title = title;
        this.$iconSlot = iconSlot;
        this.$iconLabel = iconLabel;
        this.$subtitle = subtitle;
        this.$iconRes = iconRes;
        this.$weight = weight;
        this.$detail = detail;
        this.$fromText = fromText;
        this.$toText = toText;
        this.$footnote = footnote;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a1;
        ((Number) a2).intValue();
        // Flags come from the fixed constant 805306423, so the original call's changed state never
        // reaches ShowSwapCard.
        ScanScreenKt.ShowSwapCard(this.$title, (kotlin.jvm.functions.Function2) this.$iconSlot, this.$iconLabel, this.$subtitle, this.$iconRes, this.$weight, this.$detail, this.$fromText, this.$toText, this.$footnote, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(805306423));
        return Unit.INSTANCE;
    }
}
