/*
 * Immutable token record with address, decimals, logo, verification flag, optional USD price and
 * chain.
 */
package app.wallet

data class RemoteTokenHit(
    val symbol: String,
    val name: String,
    val address: String,
    val decimals: Int,
    val logo: String,
    val verified: Boolean,
    val priceUsd: Double?,
    val chain: String,
)
