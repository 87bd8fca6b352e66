package app.wallet;

/**
 * Shared composable tokens, one for each text style.
 */
public abstract class TypographyTokens {
    public static final X.d TEXT_BODY = new X.d(false, 1920764326, WalletScreenLambdas.emptySpacerItem);
    public static final X.d TEXT_CAPTION = new X.d(false, -109077208, WalletScreenLambdas.emptySpacerItemAlt);
    public static final X.d TEXT_LABEL = new X.d(false, -1965650852, SyncStatusContent.UNVERIFIED);
    public static final X.d TEXT_TITLE = new X.d(false, 2102645003, WalletScreenLambdas.noFundedAssetsItemAlt);
}
