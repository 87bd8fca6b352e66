package app.swap

import java.math.BigInteger

/**
 * The reviewed swap, snapshotted when the user taps Review.
 *
 * @property sellToken  sell-token address.
 * @property sellIsNative true iff the sell token is a native asset.
 * @property sellAmount  sell amount.
 * @property buyToken   buy-token address.
 * @property buyIsNative true iff the buy token is a native asset.
 * @property crossChain  true iff the swap crosses chains.
 */
data class Reviewed(
    val sellToken:    String,
    val sellIsNative: Boolean,
    val sellAmount:   BigInteger,
    val buyToken:     String,
    val buyIsNative:  Boolean,
    val crossChain:   Boolean,
)
