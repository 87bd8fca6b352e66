/*
 * Static ripple defaults: a static composition local whose default is DecisionKind.DEFAULT, and
 * two alpha presets that RippleIndicationFactory chooses between.
 */
package ripple;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RippleTheme {
    public static final ProvidableCompositionLocal defaultColorProvider;
    public static final RippleAlpha focusedRippleAlpha;
    public static final RippleAlpha hoveredRippleAlpha;

    static {
        ProvidableCompositionLocal styledText = CompositionLocalKt.staticCompositionLocalOf(DecisionKind.DEFAULT);
        defaultColorProvider = styledText;
        RippleAlpha rippleAlpha = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
        focusedRippleAlpha = rippleAlpha;
        // Each value here is half the matching one above, from dragged 0.08 to pressed 0.12.
        rippleAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
        hoveredRippleAlpha = rippleAlpha;
    }
}
