/*
 * Click handler that opens the stored string as a URI through a Compose UriHandler.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StoreAction implements Function0 {
    /**
     * Chooses a case in invoke, but case 0, case 1 and every other value all open value the same
     * way.
     */
    public final int variant;
    public final androidx.compose.ui.platform.UriHandler handler;
    public final String value;

    public StoreAction(androidx.compose.ui.platform.UriHandler handler, String str, int i) {
        this.variant = i;
        this.handler = handler;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                androidx.compose.ui.platform.UriHandler handler = this.handler;
                String str = this.value;
                // Nothing here catches errors, so any exception openUri throws for this string
                // reaches the caller.
                handler.openUri(str);
                break;
            case 1:
                androidx.compose.ui.platform.UriHandler handler2 = this.handler;
                String str2 = this.value;
                handler2.openUri(str2);
                break;
            default:
                androidx.compose.ui.platform.UriHandler handler3 = this.handler;
                String str3 = this.value;
                handler3.openUri(str3);
                break;
        }
        return Unit.INSTANCE;
    }
}
