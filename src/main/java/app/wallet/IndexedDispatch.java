/*
 * Composable lambda class that routes by kind to one of three section renderers, each given the
 * same wrapped ComposableLambdaImpl as its content.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedDispatch implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl target;

    @Override
    public final Object invoke(Object composer, Object slot) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) slot).getClass();
        // kind 0 renders DeleteDataScreen.Card, 1 renders SwapSheet.slotContent, and any other
        // value, negative included, renders ScanScreenKt.Section. All three receive flags derived
        // from the same fixed constant, not from the caller's changed value.
        switch (this.kind) {
            case 0 -> {
                int typedSlot2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                DeleteDataScreen.Card((kotlin.jvm.functions.Function2) this.target, composer2, typedSlot2);
            }
            case 1 -> {
                int typedSlot2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                SwapSheet.slotContent((kotlin.jvm.functions.Function2) this.target, composer2, typedSlot2);
            }
            default -> {
                int typedSlot2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ScanScreenKt.Section((kotlin.jvm.functions.Function2) this.target, composer2, typedSlot2);
            }
        }

        return Unit.INSTANCE;
    }

    public IndexedDispatch(androidx.compose.runtime.internal.ComposableLambdaImpl capturedTx, int changedFlags, int kind) {
        this.kind = kind;
        this.target = capturedTx;
    }
}
