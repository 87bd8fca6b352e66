/*
 * Replays a WalletScreensKt.WalletPageContent call under a Composer supplied later, using two
 * ints, a Session and a nullable Double bound at construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountRowContent implements Function2 {
    public final int name;
    public final int action;
    public final Session callback;
    public final Double modifier;
    public final int changedFlags;

    public AmountRowContent(int n, int n2, Session appState, Double d, int n3) {
        this.name = n;
        this.action = n2;
        this.callback = appState;
        this.modifier = d;
        this.changedFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Setting bit 0 forces the page to recompose rather than skip. The second invoke argument
        // is not read.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WalletScreensKt.WalletPageContent(this.name, this.action, this.callback, this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
