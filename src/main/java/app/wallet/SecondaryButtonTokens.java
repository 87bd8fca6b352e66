/*
 * Holds two untracked composable lambdas with fixed group keys, running
 * WalletScreenLambdas.syncingItem and spacerItem respectively.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SecondaryButtonTokens {
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(-945302048, false, WalletScreenLambdas.syncingItem);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(1618799442, false, WalletScreenLambdas.spacerItem);
}
