/*
 * Holds a single untracked composable lambda, under a fixed group key, that runs
 * WalletScreenLambdas.laterButton.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ErrorTokens {
    public static final ComposableLambdaImpl errorStyle = new ComposableLambdaImpl(-244082274, false, WalletScreenLambdas.laterButton);
}
