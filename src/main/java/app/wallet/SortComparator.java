/*
 * One comparator class whose mode, fixed at construction, selects what is compared and in which
 * direction. Modes 0 and 1 sort map entries by String key in ascending order. Every other mode
 * swaps the operands and so sorts descending, by coin USD value, entry Double value, time or
 * update stamp, the product of a pair's two numbers, a sort key, or a JSON long. All comparisons
 * go through Kotlin compareValues, which orders null before any non-null value.
 */
package app.wallet;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Every cast assumes the elements are of the type the mode expects. A mismatch throws
        // ClassCastException, which passes through the catch unchanged.
        try {
            switch (this.mode) {
                case 0:
                    return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
                case 1:
                    return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
                case 2:
                    return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(((PortfolioCoin) obj2).usdValue), Double.valueOf(((PortfolioCoin) obj).usdValue));
                case 3:
                    return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((Map.Entry) obj2).getValue(), (Double) ((Map.Entry) obj).getValue());
                case 4:
                    Long l = 0L;
                    // Mixed lists: a TxRow contributes its time, an OrderInfo its updatedAt, and
                    // any other object 0. So with times 500 and 900 the 900 item comes first, and
                    // unknown objects sink to the end unless some times are negative.
                    return kotlin.comparisons.ComparisonsKt.compareValues(obj2 instanceof TxRow ? Long.valueOf(((TxRow) obj2).getTime()) : obj2 instanceof OrderInfo ? Long.valueOf(((OrderInfo) obj2).getUpdatedAt()) : l, obj instanceof TxRow ? Long.valueOf(((TxRow) obj).getTime()) : obj instanceof OrderInfo ? Long.valueOf(((OrderInfo) obj).getUpdatedAt()) : l);
                case 5:
                    return kotlin.comparisons.ComparisonsKt.compareValues(((TxRow) obj2).getTime(), ((TxRow) obj).getTime());
                case 6:
                    return kotlin.comparisons.ComparisonsKt.compareValues(((TxRow) obj2).getTime(), ((TxRow) obj).getTime());
                case 7:
                    // A pair's weight is first times second. For example, (2, 3.5) gives 7.0 and
                    // (1, 5) gives 5.0, so the first pair sorts ahead.
                    return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(((Number) ((kotlin.Pair) obj2).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj2).getSecond()).doubleValue()), Double.valueOf(((Number) ((kotlin.Pair) obj).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj).getSecond()).doubleValue()));
                case 8:
                    return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(((Number) ((kotlin.Pair) obj2).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj2).getSecond()).doubleValue()), Double.valueOf(((Number) ((kotlin.Pair) obj).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj).getSecond()).doubleValue()));
                case 9:
                    return kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(((Number) ((kotlin.Pair) obj2).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj2).getSecond()).doubleValue()), Double.valueOf(((Number) ((kotlin.Pair) obj).getFirst()).doubleValue() * ((Number) ((kotlin.Pair) obj).getSecond()).doubleValue()));
                case 10:
                    return kotlin.comparisons.ComparisonsKt.compareValues(((SwapToken) obj2).sortKey(), ((SwapToken) obj).sortKey());
                case 11:
                    // getLong throws a checked JSONException when value is missing or cannot be
                    // read as a long. sneakyThrow lets that exception escape compare, whose
                    // signature declares no checked exceptions.
                    return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((JSONObject) obj2).getLong("value")), Long.valueOf(((JSONObject) obj).getLong("value")));
                case 12:
                    return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((OrderInfo) obj2).getUpdatedAt()), Long.valueOf(((OrderInfo) obj).getUpdatedAt()));
                // Modes above 12 also land here and sort TxRow by time in descending order, like
                // modes 5 and 6.
                default:
                    return kotlin.comparisons.ComparisonsKt.compareValues(((TxRow) obj2).getTime(), ((TxRow) obj).getTime());
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original exception (including checked ones) without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
