package app.wallet;

import kotlin.text.Regex;

public abstract class WalletPatterns {
    /**
     * Matches runs of control characters and Unicode line and paragraph separators.
     */
    public static final Regex controlCharsPattern = new Regex("[\\p{Cc}\\p{Zl}\\p{Zp}]+");
    // Matches default names such as "Wallet", "Wallet 2" or "Account 3".
    public static final Regex walletAccountPattern = new Regex("Wallet( ([2-9]|[1-9][0-9]+))?|Account ([2-9]|[1-9][0-9]+)");
}
