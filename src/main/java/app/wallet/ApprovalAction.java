package app.wallet;

/**
 * All variants clear the flag before invoking next, so next always sees false; the first
 * constructor fixes variant at 0.
 */
public final class ApprovalAction implements M6.a_2 {
    public final int variant;
    public final M6.a_2 next;
    public final P.Y_2 flag;

    public ApprovalAction(M6.a_2 next, P.Y_2 flag) {
        this.variant = 0;
        this.flag = flag;
        this.next = next;
    }

    public ApprovalAction(P.Y_2 flag, M6.a_2 next, int variant) {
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
        return y6.s_2.a;
    }
}
