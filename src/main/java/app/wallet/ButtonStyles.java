package app.wallet;

/**
 * Creates four composable lambdas once, during class initialization, and keeps them in static
 * fields for reuse. Each wraps a lambda held in WalletScreenLambdas with a fixed integer key and
 * false for the tracked flag, so every caller shares the same instance.
 */
public abstract class ButtonStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tertiaryStyle;

    static {
        defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-558869128, false, WalletScreenLambdas.cancelButtonSecond);
        primaryStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1506965382, false, WalletScreenLambdas.noMessagesItem);
        secondaryStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-995943757, false, WalletScreenLambdas.scanQrButton);
        tertiaryStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1354062242, false, WalletScreenLambdas.disconnectButton);
    }
}
