package app.wallet;

/**
 * Thrown when the wallet store no longer matches the wallet shown on screen.
 */
public final class WalletChangedException extends IllegalStateException {
    /**
     * The message is fixed, so callers cannot add detail to it.
     */
    public WalletChangedException() {
        super("The wallet on screen changed. Reopen the wallet and review again.");
    }
}
