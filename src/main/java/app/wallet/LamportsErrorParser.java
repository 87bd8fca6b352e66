package app.wallet;

import kotlin.text.Regex;

public abstract class LamportsErrorParser {
    /**
     * Group 1 captures the amount available and group 2 the amount needed, both as plain digit
     * runs.
     */
    public static final Regex INSUFFICIENT_LAMPORTS_PATTERN = new Regex("insufficient lamports (\\d+), need (\\d+)");

    /**
     * Returns null unless the value is finite and above the thresholds; a negative second value becomes 0.
     */
    public static final SwapHighCost toEstimate(Double d, double d2) {
        // Null, infinite and NaN inputs all give null.
        if (d != null) {
            double value = d.doubleValue();
            if (Double.isInfinite(value) || Double.isNaN(value)) {
                d = null;
            }
            if (d != null) {
                double amount = d;
                // An amount above 10 always qualifies; an amount above 5 qualifies only when d2
                // exceeds 10. Example: (6, 12) gives an estimate and (6, 8) gives null.
                if (amount > 10.0 || amount > 5.0 && d2 > 10.0) {
                    return new SwapHighCost(amount, d2 < 0.0 ? 0.0 : d2);
                }
            }
        }
        return null;
    }
}
