/*
 * Load state variant that stores one arbitrary value exactly as given.
 */
package app.wallet;

public final class FailedLoadState extends LoadState {
    public final Object value;

    public FailedLoadState(Object value) {
        super();
        this.value = value;
    }
}
