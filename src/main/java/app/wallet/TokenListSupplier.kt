package app.wallet

import androidx.compose.runtime.State

/**
 * Derives a value from [source] by [mode]: 0 gives the set of uppercased asset symbols, 1 the set of
 * lowercased non-blank transaction ids, 2 the orders that are not terminal, anything else the filtered rows.
 */
class TokenListSupplier(
    private val source: State<*>,
    private val mode: Int,
) : () -> Any? {
    /**
     * The casts are unchecked, so a source holding the wrong list type fails later, when elements
     * are read.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val assets = source.value as List<WalletAsset>
            assets.map { it.symbol.uppercase() }.toSet()
        }
        1 -> {
            val results = source.value as List<OrderInfo>
            // Both source and destination tx ids are gathered; lowercasing makes ids differing
            // only in case count once.
            results.flatMap { o -> listOfNotNull(o.srcTx, o.dstTx) }
                .filter { !it.isBlank() }
                .map { it.lowercase() }
                .toSet()
        }
        2 -> (source.value as List<OrderInfo>).filter { !it.terminal }
        else -> TokenFilters.filterRows(source.value as List<Triple<WalletAsset, Double, Double>>)
    }
}
