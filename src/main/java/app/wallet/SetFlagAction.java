/*
 * Compose action that writes a fixed Boolean into a mutable state. Index 0 stores false, while
 * index 1 and every other index store true. Each branch returns Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableState state;

    public SetFlagAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
