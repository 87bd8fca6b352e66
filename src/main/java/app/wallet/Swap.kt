/*
 * Holds a swap request: sell chain, both tokens and amount as text.
 */
package app.wallet

data class Swap(
    val sellChain: String,
    val sell: SwapToken,
    val buy: SwapToken,
    val amount: String,
)
