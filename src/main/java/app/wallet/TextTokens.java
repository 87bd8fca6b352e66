/*
 * Holds two untracked composable lambdas with fixed group keys, wrapping
 * WalletScreenLambdas.existingPhraseButton and unlockButton.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextTokens {
    public static final ComposableLambdaImpl headerStyle = new ComposableLambdaImpl(-1629628015, false, WalletScreenLambdas.existingPhraseButton);
    public static final ComposableLambdaImpl bodyStyle = new ComposableLambdaImpl(-1738227220, false, WalletScreenLambdas.unlockButton);
}
