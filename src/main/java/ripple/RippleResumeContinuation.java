package ripple;

public final class RippleResumeContinuation
extends F6.c_2 {
    public SuspendRunner target;
    public final SuspendRunner node;
    public int labelState;
    public Object result;

    public RippleResumeContinuation(SuspendRunner suspendRunner, F6.c_2 continuation) {
        super(continuation);
        this.node = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of labelState and stores the result before node.run re-enters with
        // this continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.node.run(this);
    }
}
