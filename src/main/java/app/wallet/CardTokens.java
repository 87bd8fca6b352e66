package app.wallet;

import lambdas.Slot;

/**
 * Slot constant wrapping the shared spacer body under a fixed key.
 */
public abstract class CardTokens {
    public static final Slot cardStyle = new Slot(false, 1101753631, SyncStatusContent.SPACER);
}
