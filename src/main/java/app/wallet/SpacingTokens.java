/*
 * Wraps WalletScreenLambdas.createPhraseButton once in a ComposableLambdaImpl with a fixed key,
 * untracked.
 */
package app.wallet;

public abstract class SpacingTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SPACING_DEFAULT = new androidx.compose.runtime.internal.ComposableLambdaImpl(1677616251, false, WalletScreenLambdas.createPhraseButton);
}
