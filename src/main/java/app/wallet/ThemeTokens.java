/*
 * Wraps WalletScreenLambdas.networkChoiceItem once in a ComposableLambdaImpl with a fixed key,
 * untracked.
 */
package app.wallet;

public abstract class ThemeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_TOKEN = new androidx.compose.runtime.internal.ComposableLambdaImpl(960944119, false, WalletScreenLambdas.networkChoiceItem);
}
