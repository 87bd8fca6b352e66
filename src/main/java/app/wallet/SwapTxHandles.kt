package app.wallet

/**
 * Groups the mutable values that track one swap transaction and its refusal.
 */
internal data class SwapTxHandles(
    val swapping: MutableValue<Boolean>,
    val confirming: MutableValue<Boolean>,
    val swapTxState: MutableValue<String>,
    val swapTxHash: MutableValue<String>,
    val swapFailReason: MutableValue<String>,
    val refusalNote: MutableValue<String>,
)
