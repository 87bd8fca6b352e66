/*
 * Replays WalletScreensKt.WalletPage with two ints, a Session and two doubles bound at
 * construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueRowContent implements Function2 {
    public final int name;
    public final int action;
    public final Session callback;
    public final double amount;
    public final double modifier;
    public final int changedFlags;

    public ValueRowContent(int n, int n2, Session appState, double d, double d2, int n3) {
        this.name = n;
        this.action = n2;
        this.callback = appState;
        this.amount = d;
        this.modifier = d2;
        this.changedFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 0 is set on the stored mask so the page recomposes instead of skipping. The second
        // invoke argument is not read.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WalletScreensKt.WalletPage(this.name, this.action, this.callback, this.amount, this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
