/*
 * Load state variant with two distinct shared instances, IDLE and EMPTY.
 */
package app.wallet;

public final class IdleLoadState extends LoadState {
    public static final IdleLoadState IDLE = new IdleLoadState();
    public static final IdleLoadState EMPTY = new IdleLoadState();
}
