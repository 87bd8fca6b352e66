/*
 * Holds three composable bodies from WalletScreenLambdas, each wrapped once in a
 * ComposableLambdaImpl with a fixed key and tracked set to false, plus the two row background
 * colors of the network picker.
 */
package app.wallet;

public abstract class ColorTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOKEN_A = new androidx.compose.runtime.internal.ComposableLambdaImpl(-267748125, false, WalletScreenLambdas.doneButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOKEN_B = new androidx.compose.runtime.internal.ComposableLambdaImpl(1328564656, false, WalletScreenLambdas.spinnerItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOKEN_C = new androidx.compose.runtime.internal.ComposableLambdaImpl(-613613809, false, WalletScreenLambdas.progressBarItem);
    // Row backgrounds of the network picker (ARGB): the selected row's tint, and none.
    public static final long selectedTint = 0x33E8C99BL;
    public static final long transparent = 0x00000000L;
}
