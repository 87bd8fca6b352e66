/*
 * Immutable pair of a percentage and a USD amount, with value-based equality.
 */
package app.wallet;

public final class SwapHighCost {
    public final double percent;
    public final double usd;

    public SwapHighCost(double percent, double usd) {
        this.percent = percent;
        this.usd = usd;
    }

    public final double getPercent() {
        return this.percent;
    }

    public final double getUsd() {
        return this.usd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwapHighCost)) {
            return false;
        }
        SwapHighCost swapHighCost = (SwapHighCost) obj;
        // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==. This
        // keeps equals consistent with hashCode.
        if (Double.compare(this.percent, swapHighCost.percent) != 0) {
            return false;
        }
        return Double.compare(this.usd, swapHighCost.usd) == 0;
    }

    public final int hashCode() {
        // Computes 31 times the percent hash plus the usd hash, over the same two fields that
        // equals checks.
        return Double.hashCode(this.usd) + (Double.hashCode(this.percent) * 31);
    }

    public final String toString() {
        return "SwapHighCost(pct=" + this.percent + ", usd=" + this.usd + ")";
    }
}
