package app.wallet;

import lambdas.Slot;

/**
 * Slot constant with a fixed key wrapping the shared "later" button body.
 */
public abstract class ErrorTokens {
    public static final Slot errorStyle = new Slot(false, -244082274, ScreenContent.laterButton);
}
