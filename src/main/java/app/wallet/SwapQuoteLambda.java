/*
 * Compose redraw callback that draws the swap fee section. It passes the captured symbol, amounts
 * in and out, route list, selected route index, decimals and loading flag, and forwards onConfirm
 * and onSelect as the section's callbacks.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import java.math.BigInteger;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwapQuoteLambda implements Function2 {
    public final boolean loading;
    public final int decimals;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final int changed;
    public final Session appState;
    public final String symbol;
    public final BigInteger amountIn;
    public final List routes;
    public final BigInteger amountOut;
    public final int selectedRoute;

    /**
     * changed comes from the caller and is kept so that every redraw of this instance reuses the
     * same flags.
     */
    public SwapQuoteLambda(Session appState, String symbol, BigInteger amountIn, List routes, BigInteger amountOut, int selectedRoute, int decimals, boolean loading, Function0 onConfirm, Function1 onSelect, int changed) {
        this.appState = appState;
        this.symbol = symbol;
        this.amountIn = amountIn;
        this.routes = routes;
        this.amountOut = amountOut;
        this.selectedRoute = selectedRoute;
        this.decimals = decimals;
        this.loading = loading;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // ORs 1 into the stored changed flags, so 2 becomes 3. The value in changedArg is ignored
        // apart from being read as a Number.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScanScreenKt.showSwapFeeSection(this.appState, this.symbol, this.amountIn, this.routes, this.amountOut, this.selectedRoute, this.decimals, this.loading, this.onConfirm, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
