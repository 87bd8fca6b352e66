/*
 * Immutable pair of an incoming flag and a long color, compared and hashed by both values.
 */
package app.wallet;

public final class CardLead {
    public final boolean incoming;
    public final long color;

    public CardLead(long j, boolean z) {
        this.incoming = z;
        this.color = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardLead)) {
            return false;
        }
        CardLead cardLead = (CardLead) obj;
        return this.incoming == cardLead.incoming && this.color == cardLead.color;
    }

    public final int hashCode() {
        return Long.hashCode(this.color) + (Boolean.hashCode(this.incoming) * 31);
    }

    public final String toString() {
        // The color prints as unsigned hex, so a value with its top bit set, such as -1, shows as
        // ffffffffffffffff instead of a negative number.
        return "CardLead(incoming=" + this.incoming + ", color=" + java.lang.Long.toUnsignedString(this.color, 16) + ")";
    }
}
