/*
 * Composable lambda that holds two flags and confirm/dismiss callbacks and forwards them unchanged
 * to ReceiveScreens.actionButtons on each composition.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogComposable implements Function2 {
    public final boolean confirm;
    public final boolean dismiss;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed argument is only cast; the callee always receives flags derived
        // from the fixed constant instead of the caller's value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        ReceiveScreens.actionButtons(this.confirm, this.dismiss, this.onConfirm, this.onDismiss, composer2, flags);
        return Unit.INSTANCE;
    }

    public ConfirmDialogComposable(boolean bl, boolean bl2, Function0 function0, Function0 function02, int n) {
        this.confirm = bl;
        this.dismiss = bl2;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }
}
