/*
 * Holds four composable bodies, each wrapped once at class load in a ComposableLambdaImpl with a
 * fixed key and tracked set to false.
 */
package app.wallet;

public abstract class TypographyTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TEXT_BODY = new androidx.compose.runtime.internal.ComposableLambdaImpl(1920764326, false, WalletScreenLambdas.emptySpacerItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TEXT_CAPTION = new androidx.compose.runtime.internal.ComposableLambdaImpl(-109077208, false, WalletScreenLambdas.emptySpacerItemAlt);
    /**
     * Unlike the other three, this one wraps SyncStatusContent.UNVERIFIED rather than a
     * WalletScreenLambdas body.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TEXT_LABEL = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1965650852, false, SyncStatusContent.UNVERIFIED);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TEXT_TITLE = new androidx.compose.runtime.internal.ComposableLambdaImpl(2102645003, false, WalletScreenLambdas.noFundedAssetsItemAlt);
}
