/*
 * Returns, on each call, a filtered view of the list currently in itemsSource: TxRow rows when
 * kind is 0, and OrderInfo orders for any other kind. The typeFilter and statusFilter states each
 * pass everything when set to "All", and entries older than the periodMillis window are dropped.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import java.util.Locale

class FilteredItemsSupplier(
    private val windowSetting: MutableState<*>, private val itemsSource: MutableState<*>,
    private val typeFilter: MutableState<*>, private val statusFilter: MutableState<*>, private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val now = System.currentTimeMillis() / 1000
                @Suppress("UNCHECKED_CAST")
                val windowMs = periodMillis(windowSetting as MutableState<String>)
                // Rows with no positive amount and a blank symbol are dropped. A kept row with a
                // blank symbol is matched as its chain's native symbol, upper-cased with
                // Locale.ROOT, and the result is sorted newest first.
                @Suppress("UNCHECKED_CAST")
                (itemsSource.value as List<TxRow>)
                    .filterNot { !(it.amount > 0.0) && it.symbol.isBlank() }
                    .filter { row -> typeFilter.value.let { it == "All" || row.chain == it } }
                    .filter { row ->
                        statusFilter.value.let { it == "All" || (row.symbol.ifBlank { AssetUtils.nativeSymbol(row.chain) }.uppercase(Locale.ROOT)) == it }
                    }
                    .filter { now - it.time < windowMs }
                    .sortedByDescending { it.time }
            }
            else -> {
                val now = System.currentTimeMillis() / 1000
                @Suppress("UNCHECKED_CAST")
                val windowMs = periodMillis(windowSetting as MutableState<String>)
                // Orders pass the type filter on either chain and the status filter on a substring
                // of either side's symbol. They keep source order, and their age comes from the
                // later of createdAt and updatedAt.
                @Suppress("UNCHECKED_CAST")
                (itemsSource.value as List<OrderInfo>)
                    .filter { order -> typeFilter.value.let { it == "All" || order.srcChain == it || order.dstChain == it } }
                    .filter { order ->
                        statusFilter.value.let { f -> f == "All" || symbolOf(order.srcChain, order.sellToken, order.sellSymbol).contains(f as String) || symbolOf(order.dstChain, order.buyToken, order.buySymbol).contains(f) }
                    }
                    .filter { order -> now - maxOf(order.createdAt, order.updatedAt) < windowMs }
            }
        }
    }
}
