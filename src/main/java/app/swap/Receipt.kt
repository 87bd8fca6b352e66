package app.swap

/**
 * requestId and token are the encoded random values sent to the server; createdAt is the epoch
 * millis used for the one-hour resend window.
 */
data class Receipt(
    val requestId: String,
    val token: String,
    val stage: DeletionStage,
    val createdAt: Long,
)
