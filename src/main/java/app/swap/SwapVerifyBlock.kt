package app.swap

/**
 * The fields decoded from a swap build for verification and display.
 */
data class SwapVerifyBlock(
    val chainId: Long? = null,
    val to: String? = null,
    val selector: String? = null,
    /** Spender of the approval. */
    val spender: String? = null,
    val approvalAmount: String? = null,
    val recipient: String? = null,
    val minOut: String? = null,
    val value: String? = null,
)
