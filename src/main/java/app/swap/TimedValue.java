/*
 * Pairs a swap quote with a long timestamp, both stored exactly as given.
 */
package app.swap;

import app.swap.SwapQuoteModel;

public final class TimedValue {
    public final SwapQuoteModel value;
    public final long timestamp;

    public TimedValue(SwapQuoteModel value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
