/*
 * Shared mutable pair of a flag and a long; volatile makes each write visible across threads.
 */
package app.wallet;

public final class ResyncState {
    public volatile boolean flag;
    public volatile long value;
}
