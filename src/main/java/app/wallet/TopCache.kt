/*
 * Holds a TopAsset list with a Long at; defaults: 0, empty.
 */
package app.wallet

internal data class TopCache(val at: Long = 0, val assets: List<TopAsset> = emptyList())
