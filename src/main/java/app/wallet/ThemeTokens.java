package app.wallet;

/**
 * Holds a single shared composable token.
 */
public abstract class ThemeTokens {
    public static final X.d DEFAULT_TOKEN = new X.d(false, 960944119, WalletScreenLambdas.networkChoiceItem);
}
