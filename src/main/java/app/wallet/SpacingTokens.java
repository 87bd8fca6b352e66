package app.wallet;

/**
 * Shared composable token.
 */
public abstract class SpacingTokens {
    public static final X.d SPACING_DEFAULT = new X.d(false, 1677616251, WalletScreenLambdas.createPhraseButton);
}
