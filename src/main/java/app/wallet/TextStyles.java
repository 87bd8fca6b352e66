/*
 * Creates two composable lambdas once, at class initialization, each with a fixed key and tracking
 * off, so callers share them.
 */
package app.wallet;

public abstract class TextStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryStyle;

    static {
        primaryStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1748097379, false, SyncStatusContent.WARNING_ICON);
        secondaryStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(607523662, false, WalletScreenLambdas.saveButton);
    }
}
