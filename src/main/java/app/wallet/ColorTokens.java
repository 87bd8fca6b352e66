package app.wallet;

/**
 * Shared composable tokens.
 */
public abstract class ColorTokens {
    public static final X.d TOKEN_A = new X.d(false, -267748125, WalletScreenLambdas.doneButton);
    public static final X.d TOKEN_B = new X.d(false, 1328564656, WalletScreenLambdas.spinnerItem);
    public static final X.d TOKEN_C = new X.d(false, -613613809, WalletScreenLambdas.progressBarItem);
}
