/*
 * Stores the fourteen arguments of a CoinUtils.tokenAvatar call and replays them when Compose
 * invokes it with a Composer. The public two-argument invoke only unpacks the Composer and hands
 * off to a private overload. That overload rebuilds the two changed masks and makes the call.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PayCardContent implements Function2 {
    public final String amount;
    public final String address;
    public final String name;
    public final String action;
    public final String description;
    public final Modifier callback;
    public final float toggle;
    public final boolean modifier;
    public final int source;
    /**
     * MAX_SLIPPAGE and MIN_RETRY_DELAY_MS are nullable Float values held per instance. They are
     * passed to tokenAvatar as its tenth and eleventh arguments.
     */
    public final Float MAX_SLIPPAGE;
    public final Float MIN_RETRY_DELAY_MS;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int defaultFlags;

    public PayCardContent(String string, String string2, String string3, String string4, String string5, Modifier modifier, float f, boolean bl, int n, Float f2, Float f3, int n2, int n3, int n4) {
        this.amount = string;
        this.address = string2;
        this.name = string3;
        this.action = string4;
        this.description = string5;
        this.callback = modifier;
        this.toggle = f;
        this.modifier = bl;
        this.source = n;
        this.MAX_SLIPPAGE = f2;
        this.MIN_RETRY_DELAY_MS = f3;
        this.changedFlags = n2;
        this.changedFlagsHigh = n3;
        this.defaultFlags = n4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is not read. Only the Composer reaches the private overload.
        this.invoke((Composer)object);
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer) {
        // Only the first changed mask gets bit 0 set to force recomposition. changedFlagsHigh goes
        // through updateChangedFlags without that bit, and defaultFlags is passed as is.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsHigh);
        CoinUtils.INSTANCE.tokenAvatar(this.amount, this.address, this.name, this.action, this.description, this.callback, this.toggle, this.modifier, this.source, this.MAX_SLIPPAGE, this.MIN_RETRY_DELAY_MS, composer, n2, n3, this.defaultFlags);
    }
}
