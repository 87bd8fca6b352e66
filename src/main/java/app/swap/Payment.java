/*
 * Immutable payment description holding a recipient, a raw data byte array and an amount as a
 * long.
 */
package app.swap;

public final class Payment {
    public final String recipient;
    public final byte[] data;
    public final long amount;

    public Payment(String recipient, byte[] data, long amount) {
        this.recipient = recipient;
        this.data = data;
        this.amount = amount;
    }
}
