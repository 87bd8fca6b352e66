package app.wallet;

import lambdas.Slot;

/**
 * Slot constants with fixed keys wrapping shared composable bodies.
 */
public abstract class SecondaryButtonTokens {
    public static final Slot primaryStyle = new Slot(false, -945302048, ScreenContent.syncingItem);
    public static final Slot secondaryStyle = new Slot(false, 1618799442, ScreenContent.spacerItem);
}
