package ripple;

public abstract class RippleSizes {
    public static final float defaultRadius;

    static {
        float f = 10;
        defaultRadius = f;
    }

    /** Half the diagonal of the given size, widened by the default radius when bounded. */
    public static final float radiusFor(androidx.compose.ui.unit.Density density, boolean bounded, long size) {
        // A 30 by 40 size gives 25. When bounded, density-scaled defaultRadius is added.
        // Size packs width in the high and height in the low 32 bits (Size.width/height and
        // Offset.getDistance are value-class members that Java cannot call by name).
        float w = Float.intBitsToFloat((int) (size >> 32)), h = Float.intBitsToFloat((int) size);
        float f = (float) Math.sqrt(w * w + h * h) / (float)2;
        if (bounded) {
            f += density.getDensity() * defaultRadius; // Density.toPx(Dp)
        }
        return f;
    }
}
