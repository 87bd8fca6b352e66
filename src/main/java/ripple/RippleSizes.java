package ripple;

public abstract class RippleSizes {
    public static final float defaultRadius;

    static {
        float f = 10;
        defaultRadius = f;
    }

    /** Half the diagonal of the given size, widened by the default radius when bounded. */
    public static final float radiusFor(V0.b_2 density, boolean bounded, long size) {
        // A 30 by 40 size gives 25. When bounded, density-scaled defaultRadius is added.
        float f = h0.c_2.c(m9.e_2.b(h0.f.d(size), h0.f.b(size))) / (float)2;
        if (bounded) {
            f += density.Y(defaultRadius);
        }
        return f;
    }
}
