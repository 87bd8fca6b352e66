package app.wallet

/**
 * One quote request to the backend's /swap/v2/quote: chains, token addresses, the sell amount in
 * base units, the wallet, slippage in basis points, the network ("main"), the symbols and the
 * destination wallet (blank for a same-chain swap).
 */
data class QuoteRequest(
    val srcChain: String,
    val dstChain: String,
    val sellToken: String,
    val buyToken: String,
    val amountIn: String,
    val wallet: String,
    val slippageBps: Int,
    val net: String,
    val sellAssetSymbol: String,
    val buyAssetSymbol: String,
    val dstWallet: String,
)
