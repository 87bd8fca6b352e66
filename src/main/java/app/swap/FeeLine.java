/*
 * Immutable fee entry pairing a label with a bps amount held as an Integer, with value equality
 * over both fields.
 */
package app.swap;

public final class FeeLine {
    public final String label;
    public final Integer bps;

    public FeeLine(String str, Integer num) {
        this.label = str;
        this.bps = num;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeeLine) {
                FeeLine feeLine = (FeeLine) obj;
                // Both fields are dereferenced directly, so label and bps must be non-null for
                // equals and hashCode to work.
                if (this.label.equals(feeLine.label) && this.bps.equals(feeLine.bps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.bps.hashCode() + ((this.label.hashCode() * 31) * 31);
    }

    public String toString() {
        // The amountUsd part is fixed text and does not come from any stored field.
        return "FeeLine(label=" + this.label + ", amountUsd=null, bps=" + this.bps + ")";
    }
}
