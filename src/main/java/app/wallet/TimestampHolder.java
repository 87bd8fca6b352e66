package app.wallet;

/**
 * Holds a time value that is read and written across threads.
 */
public final class TimestampHolder {
    /**
     * volatile makes every write visible to other threads, and 64-bit reads and writes are atomic.
     */
    public volatile long timestamp = 0L;
}
