package app.wallet;

/**
 * Two style holders, each built once at class load with its own fixed key.
 */
public abstract class TextStyles {
    public static final X.d primaryStyle;
    public static final X.d secondaryStyle;

    static {
        primaryStyle = new X.d(false, -1748097379, SyncStatusContent.WARNING_ICON);
        secondaryStyle = new X.d(false, 607523662, WalletScreenLambdas.saveButton);
    }
}
