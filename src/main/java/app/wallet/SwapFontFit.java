/*
 * Value pair of a font size in sp and an overflow flag, with equality and hashing over both
 * fields.
 */
package app.wallet;

public final class SwapFontFit {
    public final int sp;
    public final boolean overflows;

    public SwapFontFit(int sp, boolean overflows) {
        this.sp = sp;
        this.overflows = overflows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SwapFontFit)) {
            return false;
        } else {
            SwapFontFit fit = (SwapFontFit)other;
            if (this.sp != fit.sp) {
                return false;
            } else {
                return this.overflows == fit.overflows;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the sp hash plus the flag hash, so (12, true) gives 12 * 31 + 1231 =
        // 1603.
        return (Integer.hashCode(this.sp) * 31 + Boolean.hashCode(this.overflows));
    }

    @Override
    public final String toString() {
        return "SwapFontFit(sp=" + this.sp + ", overflows=" + this.overflows + ")";
    }
}
