/*
 * A no-argument callback that clears a shared Compose boolean state and then runs a follow-up
 * callback, returning Unit. The flag is written before next is invoked, so anything next does
 * already reads false.
 */
package app.wallet;

public final class ApprovalAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 next;
    public final androidx.compose.runtime.MutableState flag;

    public ApprovalAction(kotlin.jvm.functions.Function0 next, androidx.compose.runtime.MutableState flag) {
        this.variant = 0;
        this.flag = flag;
        this.next = next;
    }

    /**
     * Whatever variant is given, invoke takes the same steps, since each of its three switch
     * branches sets the flag to false and calls next.
     */
    public ApprovalAction(androidx.compose.runtime.MutableState flag, kotlin.jvm.functions.Function0 next, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.next = next;
    }

    /** Resets the flag to false, then runs the next action. */
    @Override public final Object invoke() {
        switch (this.variant) {
            case 0: { Boolean v = Boolean.FALSE; this.flag.setValue(v); this.next.invoke(); break; }
            case 1: { Boolean v = Boolean.FALSE; this.flag.setValue(v); this.next.invoke(); break; }
            default: { Boolean v = Boolean.FALSE; this.flag.setValue(v); this.next.invoke(); break; }
        }
        return kotlin.Unit.INSTANCE;
    }
}
