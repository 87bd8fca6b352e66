package app.wallet;

/**
 * Shared composable tokens.
 */
public abstract class ShapeTokens {
    public static final X.d SHAPE_LARGE = new X.d(false, 1329106315, WalletScreenLambdas.cancelButtonAlt);
    public static final X.d SHAPE_SMALL = new X.d(false, 172862, WalletScreenLambdas.cancelButton);
}
