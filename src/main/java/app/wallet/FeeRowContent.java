/*
 * Re-renders WalletScreensKt.WalletPager with a Session, a VaultStore and two doubles captured at
 * construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeeRowContent implements Function2 {
    public final Session app;
    public final VaultStore tokenInfo;
    public final double initialAmount;
    public final double tokens;

    public FeeRowContent(Session appState, VaultStore tokenInfo, double d, double d2, int n) {
        this.app = appState;
        this.tokenInfo = tokenInfo;
        this.initialAmount = d;
        this.tokens = d2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The mask is built from the constant 1 alone, which forces the pager to recompose instead
        // of skipping.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        WalletScreensKt.WalletPager(this.app, this.tokenInfo, this.initialAmount, this.tokens, composer, n);
        return Unit.INSTANCE;
    }
}
