/*
 * Immutable holder for two strings, each set once in the constructor.
 */
package app.wallet;

public final class NamePair {
    public final String first;
    public final String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
