/*
 * Immutable value that describes a coin by id, ticker, label and network. Two instances are equal
 * only when all four strings match.
 */
package app.wallet;

public final class ChainCoin {
    public final String id;
    public final String ticker;
    public final String label;
    public final String network;

    public ChainCoin(String str, String str2, String str3, String str4) {
        this.id = str;
        this.ticker = str2;
        this.label = str3;
        this.network = str4;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChainCoin) {
                ChainCoin other = (ChainCoin) obj;
                // Fields of this instance are dereferenced directly, so a null here throws
                // NullPointerException. A null field in the other instance only makes the result
                // false.
                return this.id.equals(other.id) && this.ticker.equals(other.ticker) && this.label.equals(other.label) && this.network.equals(other.network);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int partial = ((this.id.hashCode() * 31 + this.ticker.hashCode()) * 31 + this.label.hashCode()) * 31;
        // A fixed constant is added after the last multiply, so it shifts every hash by the same
        // amount.
        return (this.network.hashCode() + partial) * 31 + 3343801;
    }

    public final String toString() {
        // The trailing net=main is literal text and is not read from any field.
        return "ChainCoin(id=" + this.id + ", ticker=" + this.ticker + ", label=" + this.label + ", network=" + this.network + ", net=main)";
    }
}
