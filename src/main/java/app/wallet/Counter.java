/*
 * Mutable holder whose count starts at zero and is changed in place by whoever shares it.
 */
package app.wallet;

public final class Counter {
    public int count;
}
