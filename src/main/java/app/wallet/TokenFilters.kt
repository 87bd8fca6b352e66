/*
 * Chooses display rows from asset triples, ranking by second × third.
 */
package app.wallet

internal object TokenFilters {

    fun filterRows(rows: List<Triple<WalletAsset, Double, Double>>): List<Triple<WalletAsset, Double, Double>> {
        val stables = AssetUtils.stablecoins
        // Drops stablecoins, rows with a non-positive second value and rows whose product is 0.01
        // or less, then keeps the top four.
        val dustFiltered = rows.filter { row ->
            !isStable(row.first.symbol, stables) && row.second > 0.0 && row.second * row.third > 0.01
        }
        val sorted = dustFiltered.sortedByDescending { it.second * it.third }.take(4)
        // Falls back to the core coins when no holding is above dust.
        return sorted.ifEmpty {
            rows.filter { it.first.symbol in coreSymbols }
        }
    }

    /**
     * Trims, uppercases and strips a .E suffix, so " usdc.e " checks as USDC.
     */
    fun isStable(symbol: String, stables: Set<String>): Boolean =
        symbol.trim().uppercase().removeSuffix(".E") in stables

    val coreSymbols = setOf("BTC", "ETH", "SOL", "TON")
}
