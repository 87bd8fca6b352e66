/*
 * Immutable value holding one fetched page: its transaction rows, the cursor for the next page, an
 * error text and a synced flag.
 */
package app.wallet;

import java.util.List;

/* Result of one history fetch */
public final class HistoryPage {
    public final List<TxRow> rows;
    public final String cursor;
    public final String error;
    public final boolean synced;
    public HistoryPage(List<TxRow> rows, String cursor, String error, boolean synced) { this.rows = rows; this.cursor = cursor; this.error = error; this.synced = synced; }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryPage)) return false;
        HistoryPage o = (HistoryPage) other;
        // Equality compares all four fields, so two pages with equal row lists, equal strings and
        // the same flag are equal.
        return rows.equals(o.rows) && cursor.equals(o.cursor) && error.equals(o.error) && synced == o.synced;
    }
    /**
     * Combines the same four fields with the factor 31, which keeps hashCode consistent with
     * equals.
     */
    @Override public int hashCode() { int r = rows.hashCode(); r = r * 31 + cursor.hashCode(); r = r * 31 + error.hashCode(); return r * 31 + Boolean.hashCode(synced); }
    @Override public String toString() { return "HistoryPage(rows=" + rows + ", cursor=" + cursor + ", error=" + error + ", synced=" + synced + ")"; }
}
