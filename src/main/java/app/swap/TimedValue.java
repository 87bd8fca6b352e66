package app.swap;

import quotes.Quote;

public final class TimedValue {
    public final Quote value;
    public final long timestamp;

    /**
     * Pairs the quote with its timestamp; the unit of the timestamp is not set here.
     */
    public TimedValue(Quote value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
