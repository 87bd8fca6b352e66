package app.wallet

/**
 * A sent transaction or swap not yet settled: chain, symbol, amount as text, send time in ms, the
 * transaction hash, the swap's order id (blank for a plain send) and, on Solana, the last block
 * height at which the transaction is still valid (0 when unknown).
 */
data class PendingTransaction(
    @JvmField val chain: String,
    @JvmField val symbol: String,
    @JvmField val amount: String,
    @JvmField val at: Long,
    @JvmField val txHash: String = "",
    @JvmField val swapId: String = "",
    @JvmField val lastValidBlockHeight: Long = 0L,
)
