/*
 * Asks RetryPolicy.fetchGuarded to request a swap attempt record for an order, supplying the
 * request, a coroutine delay and a random source. It logs only when a result comes back without a
 * value.
 */
package app.wallet

internal class SwapRecordJob(
    private val orderId: String,
    private val recordStore: HttpResult,
    private val fromAsset: String,
    private val toAsset: String,
) {
    suspend fun run() {
        val attempt = RetryPolicy.fetchGuarded(
            orderId,
            recordStore,
            { SwapApi.requestSwapAttempt(orderId, fromAsset, toAsset) },
            { kotlinx.coroutines.delay(it) },
            { Math.random() },
        )
        if (attempt != null && !attempt.hasValue)
            android.util.Log.d("SwapRecordJob",
                "swap attempt not recorded for order ${orderId.take(8)} (code ${attempt.code})"
            )
    }
}
