package app.wallet;

import lambdas.Slot;

/**
 * Slot constants with fixed keys wrapping shared button bodies.
 */
public abstract class TextTokens {
    public static final Slot headerStyle = new Slot(false, -1629628015, ScreenContent.existingPhraseButton);
    public static final Slot bodyStyle = new Slot(false, -1738227220, ScreenContent.unlockButton);
}
