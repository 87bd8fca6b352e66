/*
 * Writes an int derived from its argument into a MutableIntState, and kind picks how that int is
 * obtained.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedConsumer implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState callback;

    /**
     * Kind 0 expects an IntSize and any other kind expects an Integer; any other argument type
     * fails with ClassCastException.
     */
    public IndexedConsumer(int i, androidx.compose.runtime.MutableIntState intState) {
        this.kind = i;
        this.callback = intState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            // For example, a packed value of 0x0000006400000032 shifted right by 32 gives 100.
            case 0:
                // The upper 32 bits of the packed value hold the first component.
                i = (int) (((androidx.compose.ui.unit.IntSize) obj).getPackedValue() >> 32);
                break;
            default:
                i = ((Integer) obj).intValue();
                break;
        }
        this.callback.setIntValue(i);
        return Unit.INSTANCE;
    }
}
