/*
 * Immutable wrapper around a network count, equal and hashed by that single int.
 */
package app.wallet;

public final class NetworkCount {
    public final int networks;

    public NetworkCount(int i) {
        this.networks = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkCount)) {
            return false;
        }
        return this.networks == ((NetworkCount) obj).networks;
    }

    public final int hashCode() {
        return Integer.hashCode(this.networks);
    }

    public final String toString() {
        // The printed text starts with Count, not the class name.
        return "Count(networks=" + this.networks + ")";
    }
}
