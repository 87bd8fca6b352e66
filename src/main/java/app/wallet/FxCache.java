/*
 * Immutable snapshot of a rate map and the long stamp it was taken at, with equality and hashing
 * based on both values.
 */
package app.wallet;

import java.util.Map;

public final class FxCache {
    public final Object rates;
    public final long at;

    public FxCache(Map rates, long at) {
        this.rates = rates;
        this.at = at;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            FxCache cache;
            if (other instanceof FxCache) {
                cache = (FxCache)other;
                // Equal only when the rate maps are equal and the stamps match. The rates field
                // must be non-null, or this call throws.
                if (this.rates.equals(cache.rates) && this.at == cache.at) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computes rates hash times 31 plus the stamp's hash, consistent with equals.
        return (this.rates.hashCode() * 31 + Long.hashCode(this.at));
    }

    @Override
    public final String toString() {
        return "FxCache(rates=" + this.rates + ", at=" + this.at + ")";
    }
}
