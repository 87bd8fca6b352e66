/*
 * Composable lambda that carries a label and an address and renders them with one of three screen
 * components chosen by kind, using the caller-supplied flags.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedNamedAction implements Function2 {
    public final int kind;
    public final String label;
    public final String address;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object slot) {
        androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
        Integer value = (Integer) slot;
        // kind 0 draws DeleteDataScreen.headline, 1 draws SwapSheet.actionRow, and anything else
        // draws ScanScreenKt.ChainLabel. A null slot throws NullPointerException from getClass or
        // unboxing before anything is drawn.
        switch (this.kind) {
            case 0 -> {
                value.getClass();
                // OR-ing with 1 always sets the lowest bit of the stored flags, so 6 becomes 7 and
                // 7 stays 7.
                DeleteDataScreen.headline(this.label, this.address, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            case 1 -> {
                value.getClass();
                SwapSheet.actionRow(this.label, this.address, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
            default -> {
                value.intValue();
                ScanScreenKt.ChainLabel(this.label, this.address, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    public IndexedNamedAction(int flags, int kind, String label, String address) {
        this.kind = kind;
        this.label = label;
        this.address = address;
        this.flags = flags;
    }
}
