package app.wallet;

/**
 * Nullable integer shared across threads.
 */
public final class NullableIntCache {
    /**
     * Null means no value has been cached yet; volatile publishes writes to other threads.
     */
    public volatile Integer cachedValue = null;
}
