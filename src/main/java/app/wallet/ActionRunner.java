/*
 * Wraps a no-argument Kotlin function so it can be passed wherever a Function0 is wanted, and tags
 * it with an integer index. Each call to invoke runs the wrapped function once and then returns
 * Unit, so whatever the wrapped function returns is dropped.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Picks a case in invoke, but every case does the same work, including the default. An index
     * outside 0 to 14, even a negative one, behaves exactly like a listed one.
     */
    public final int index;
    /**
     * Runs once on every invoke, whatever the index is.
     */
    public final Function0 action;

    public ActionRunner(Function0 function0, int i) {
        this.index = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for any index not listed above, with the same effect: run the action, then
            // return Unit.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
