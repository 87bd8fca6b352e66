/*
 * Compose redraw callback that draws the receive note for a session using the captured title,
 * enabled flag, amount, price, token, note and address.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuoteLambda implements Function2 {
    public final String note;
    public final boolean enabled;
    public final double amount;
    public final double price;
    public final SwapToken token;
    public final String address;
    public final int changed;
    public final Session appState;
    public final String title;

    /**
     * changed holds the caller's recompose flags, which are reused on every redraw of this
     * instance.
     */
    public QuoteLambda(Session appState, String title, boolean enabled, double amount, double price, SwapToken token, String note, String address, int changed) {
        this.appState = appState;
        this.title = title;
        this.enabled = enabled;
        this.amount = amount;
        this.price = price;
        this.token = token;
        this.note = note;
        this.address = address;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // ORs 1 into the stored flags, so a stored 4 becomes 5. changedArg is only read as a
        // Number and does not affect the result.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScanScreenKt.showReceiveNote(this.appState, this.title, this.enabled, this.amount, this.price, this.token, this.note, this.address, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
