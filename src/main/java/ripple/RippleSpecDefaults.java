package ripple;

public abstract class RippleSpecDefaults {
    public static final s.o0_2 defaultSpec;

    static {
        // Created once at class load and shared by every reader of defaultSpec.
        s.o0_2 tweenSpec = new s.o0_2(15, s.B_2.c, 2);
        defaultSpec = tweenSpec;
    }
}
