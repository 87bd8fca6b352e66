/*
 * Mutable count and timestamp pair that is reset together under the instance lock.
 */
package app.wallet;

public final class CachedRate {
    public int count;
    public long timestamp;

    public final synchronized void clear() {
        this.count = 0;
        this.timestamp = 0L;
    }
}
