/*
 * Renders one of three SwapSheet text composables for a stored string, chosen by kind: 0 gives an
 * error message, 1 a status message, and any other value a hint.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenAction implements Function2 {
    public final int kind;
    public final String error;
    public final int changedFlags;

    /**
     * Argument order differs from field order: the second int is the changed mask and the third
     * picks the kind.
     */
    public ScreenAction(String string, int n, int n2) {
        this.kind = n2;
        this.error = string;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        switch (this.kind) {
            case 0: {
                // Every branch sets bit 0 on the stored mask so the text recomposes instead of
                // skipping.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwapSheet.errorMessage(this.error, composer, n);
                break;
            }
            case 1: {
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwapSheet.statusMessage(this.error, composer, n);
                break;
            }
            case 2: {
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwapSheet.hint(this.error, composer, n);
                break;
            }
            // Any kind other than 0 or 1, negative values included, shows the same hint as kind 2.
            default: {
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwapSheet.hint(this.error, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
