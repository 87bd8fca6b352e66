/*
 * Click handler that asks the captured UriHandler to open a fixed link, chosen by the stored case
 * number.
 */
package app.wallet;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens one of the fixed links; the case number picks which.
 */
public final class OpenLinkAction implements Function0 {
    public final int changedArgument;
    public final UriHandler changedDelegateTarget;
    /**
     * Takes the UriHandler first, then the case number.
     */
    public OpenLinkAction(UriHandler changedDelegateTarget, int changedArgument) { this.changedArgument = changedArgument; this.changedDelegateTarget = changedDelegateTarget; }
    @Override
    public final Object invoke() {
        // Case 0 opens the first link; case 2 and every other value open one and the same second
        // link, so only 0 differs.
        switch (this.changedArgument) {
            case 0: {
                this.changedDelegateTarget.openUri("https://wallet.example/privacy");
                return Unit.INSTANCE;
            }
            default: {
                this.changedDelegateTarget.openUri("https://passwords.google.com");
                return Unit.INSTANCE;
            }
            case 2: {
                this.changedDelegateTarget.openUri("https://passwords.google.com");
                return Unit.INSTANCE;
            }
        }
    }
}
