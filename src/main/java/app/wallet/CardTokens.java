/*
 * Holds one untracked composable lambda, under a fixed group key, that draws the SPACER
 * sync-status part.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CardTokens {
    public static final ComposableLambdaImpl cardStyle = new ComposableLambdaImpl(1101753631, false, SyncStatusContent.SPACER);
}
