/*
 * Compose redraw callback that draws the PIN dots using the label, value and active flag captured
 * at construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceActionLambda implements Function2 {
    public final String label;
    public final String value;
    public final boolean active;

    /**
     * The flags argument is dropped, and only the three display values are kept.
     */
    public BalanceActionLambda(int flags, String label, String value, boolean active) {
        this.label = label;
        this.value = value;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changedArg is read only as a Number. The recompose flags always come from the fixed
        // constant here.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(28039);
        UnlockScreenKt.PinDots(this.label, this.value, this.active, composer, changed);
        return Unit.INSTANCE;
    }
}
