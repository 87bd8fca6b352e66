/*
 * A no-argument action that delivers a fixed index, either by writing it into a MutableIntState or
 * by passing it to a one-argument function.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Kind 0: invoking IndexedAction(3, state) sets state to 3 on every call.
     */
    public IndexedAction(int i, androidx.compose.runtime.MutableIntState intState) {
        this.kind = 0;
        this.index = i;
        this.target = intState;
    }

    /**
     * Kind 1: the index is boxed with Integer.valueOf before the call, so the function receives an
     * Integer.
     */
    public IndexedAction(int i, Function1 function1) {
        this.kind = 1;
        this.target = function1;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((androidx.compose.runtime.MutableIntState) this.target).setIntValue(this.index);
                break;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                break;
        }
        return Unit.INSTANCE;
    }
}
