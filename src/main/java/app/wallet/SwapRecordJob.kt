package app.wallet

internal class SwapRecordJob(
    private val orderId: String,
    private val recordStore: SwapBuildResult,
    private val fromAsset: String,
    private val toAsset: String,
) {
    suspend fun run() {
        // Every response is accepted by the predicate, and the final callback does nothing.
        val attempt = RetryPolicy.retryWithBackoff(
            orderId,
            recordStore,
            { SwapAttemptRequest(orderId, fromAsset, toAsset) },
            { _, _ -> true },
            { },
        )
        // A null attempt is not logged, and neither is one that holds a value. Only a returned
        // attempt without a value is logged, with the order id shortened to eight characters.
        if (attempt != null && !attempt.hasValue())
            debugLog(
                "swap attempt not recorded for order ${StringUtils.shortId(8, orderId)} (code ${attempt.code})"
            )
    }
}
