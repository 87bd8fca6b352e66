/*
 * Restart lambda that calls ScanScreenKt.repeatButton again with the stored session and helpers.
 */
package app.wallet;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SwapRepeatLambda implements Function2 {
    public final Session appState;
    public final SwapHelpers helpers;
    public final int variant;

    public SwapRepeatLambda(Session appState, SwapHelpers helpers, int i, int i2) {
        // Only the last int is stored, to select a case, and every case makes the same call.
        this.variant = i2;
        this.appState = appState;
        this.helpers = helpers;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // The change mask is always updateChangedFlags(1), not a stored value.
                ScanScreenKt.repeatButton(this.appState, this.helpers, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ScanScreenKt.repeatButton(this.appState, this.helpers, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
