/*
 * Holds two untracked composable lambdas with fixed group keys. One runs
 * WalletScreenLambdas.backButton, the other the SYNCING status badge.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PrimaryButtonTokens {
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(663431617, false, WalletScreenLambdas.backButton);

    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(-600789514, false, SyncStatusContent.SYNCING);
}
