/*
 * Load state variant that stores one arbitrary value exactly as given.
 */
package app.wallet;

public final class ErrorLoadState extends LoadState {
    public final Object value;

    public ErrorLoadState(Object value) {
        this.value = value;
    }
}
