/*
 * Click handler that asks for the expanded state to flip and then clears the search query. It
 * reads expanded, passes the negated value to onExpandedChange, and sets query to the empty
 * string. It never writes expanded itself, so the flip happens only through the callback.
 */
package app.wallet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class OpenTokenListAction implements Function0 {
    public final Function1 onExpandedChange;
    public final MutableState expanded;
    public final MutableState query;
    /**
     * Every value, 0 or any other, runs the same steps.
     */
    public final int variant;

    public OpenTokenListAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.onExpandedChange = function1;
        this.expanded = mutableState;
        this.query = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.onExpandedChange;
                MutableState mutableState = this.expanded;
                MutableState mutableState2 = this.query;
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                Boolean valueOf = Boolean.valueOf(!booleanValue);
                // Example: if expanded holds true, false is passed to the callback, and the
                // expanded state object is not changed here.
                function1.invoke(valueOf);
                // The query is cleared both when opening and when closing, after the callback has
                // run.
                mutableState2.setValue("");
                break;
            default:
                Function1 function12 = this.onExpandedChange;
                MutableState mutableState3 = this.expanded;
                MutableState mutableState4 = this.query;
                boolean booleanValue2 = ((Boolean) mutableState3.getValue()).booleanValue();
                Boolean valueOf2 = Boolean.valueOf(!booleanValue2);
                function12.invoke(valueOf2);
                mutableState4.setValue("");
                break;
        }
        return Unit.INSTANCE;
    }
}
