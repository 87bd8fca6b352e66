/*
 * Zero-argument callback that passes Boolean.FALSE to the stored onChange function.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final Function1 onChange;
    /**
     * Selects a switch case in invoke, but every value, 0 or any other, does the same thing.
     */
    public final int variant;

    public DismissAction(int i, Function1 function1) {
        this.variant = i;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onChange.invoke(Boolean.FALSE);
                break;
            default:
                this.onChange.invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
