package app.wallet;

import lambdas.Slot;

/**
 * Holds slot constants wrapping shared composable bodies. The integers are fixed keys passed to
 * Slot.
 */
public abstract class PrimaryButtonTokens {
    public static final Slot primaryStyle = new Slot(false, 663431617, ScreenContent.backButton);

    public static final Slot secondaryStyle = new Slot(false, -600789514, SyncStatusContent.SYNCING);
}
