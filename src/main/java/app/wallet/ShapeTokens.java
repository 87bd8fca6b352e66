/*
 * Holds the cancelButtonAlt and cancelButton bodies from WalletScreenLambdas, each wrapped once in
 * a ComposableLambdaImpl with a fixed key and tracked set to false.
 */
package app.wallet;

public abstract class ShapeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SHAPE_LARGE = new androidx.compose.runtime.internal.ComposableLambdaImpl(1329106315, false, WalletScreenLambdas.cancelButtonAlt);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SHAPE_SMALL = new androidx.compose.runtime.internal.ComposableLambdaImpl(172862, false, WalletScreenLambdas.cancelButton);
}
