package app.wallet

// A cross-chain swap order
data class OrderInfo(
    val id: String,
    val status: String,
    val terminal: Boolean,
    val provider: String,
    val srcChain: String,
    val dstChain: String,
    val sellToken: String,
    val buyToken: String,
    val sellSymbol: String,
    val buySymbol: String,
    val sellAmount: String,
    val amountUnits: String,
    val actualOut: String,
    val srcTx: String,
    val dstTx: String,
    val createdAt: Long,
    val updatedAt: Long,
    val costUsd: Double,
    val soldUsd: Double,
    val recvUsd: Double,
    val amountOut: String,
    val recvEstimated: Boolean,
)
