/*
 * Immutable set of four boolean flags with value-based equality. Two objects are equal only when
 * all four flags match.
 */
package app.wallet;

public final class SwapPayAmountParts {
    public final boolean unitChip;
    public final boolean max;
    public final boolean balance;
    public final boolean enabled;

    public SwapPayAmountParts(boolean z, boolean z2, boolean z3, boolean z4) {
        this.unitChip = z;
        this.max = z2;
        this.balance = z3;
        this.enabled = z4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwapPayAmountParts)) {
            return false;
        }
        SwapPayAmountParts swapPayAmountParts = (SwapPayAmountParts) obj;
        // Flags are checked in declaration order, and the first mismatch returns false.
        if (this.unitChip != swapPayAmountParts.unitChip) {
            return false;
        }
        if (this.max != swapPayAmountParts.max) {
            return false;
        }
        if (this.balance != swapPayAmountParts.balance) {
            return false;
        }
        return this.enabled == swapPayAmountParts.enabled;
    }

    public final int hashCode() {
        // Folds the flags in declaration order as ((unitChip*31 + max)*31 + balance)*31 + enabled,
        // the same four fields that equals compares. Boolean.hashCode gives 1231 for true and 1237
        // for false.
        return Boolean.hashCode(this.enabled) + ((((Boolean.hashCode(this.unitChip) * 31) + Boolean.hashCode(this.max)) * 31 + Boolean.hashCode(this.balance)) * 31);
    }

    public final String toString() {
        return "SwapPayAmountParts(unitChip=" + this.unitChip + ", max=" + this.max + ", balance=" + this.balance + ", enabled=" + this.enabled + ")";
    }
}
