/*
 * Immutable value of at, requested keys, prices and icons; defaults are zero and empty.
 */
package app.wallet

data class SparkCache(
    val at: Long = 0L,
    val requested: Set<String> = emptySet(),
    val prices: Map<String, Double> = emptyMap(),
    val icons: Map<String, String> = emptyMap()
)
