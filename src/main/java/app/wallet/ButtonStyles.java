package app.wallet;

/**
 * Each style pairs a fixed integer key with a content lambda, and all four are built once, when
 * the class is first loaded.
 */
public abstract class ButtonStyles {
    public static final X.d defaultStyle;
    public static final X.d primaryStyle;
    public static final X.d secondaryStyle;
    public static final X.d tertiaryStyle;

    static {
        defaultStyle = new X.d(false, -558869128, WalletScreenLambdas.defaultStyleContent);
        primaryStyle = new X.d(false, 1506965382, WalletScreenLambdas.primaryStyleContent);
        secondaryStyle = new X.d(false, -995943757, WalletScreenLambdas.secondaryStyleContent);
        tertiaryStyle = new X.d(false, -1354062242, WalletScreenLambdas.tertiaryStyleContent);
    }
}
