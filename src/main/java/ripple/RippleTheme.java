package ripple;

public abstract class RippleTheme {
    public static final P.S0_2 defaultColorProvider;
    public static final RippleAlpha focusedRippleAlpha;
    public static final RippleAlpha hoveredRippleAlpha;

    static {
        P.S0_2 styledText = new P.S0_2(DecisionKind.DEFAULT);
        defaultColorProvider = styledText;
        // Values are dragged, focused, hovered, pressed. Drawing reads pressedAlpha, which is 0.24
        // here and 0.12 below.
        RippleAlpha rippleAlpha = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
        focusedRippleAlpha = rippleAlpha;
        rippleAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
        hoveredRippleAlpha = rippleAlpha;
    }
}
