package app.wallet

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/** Retries failed requests with jittered backoff; a key that is already in flight
 *  is not requested a second time. */
object RetryPolicy {

    /** Base delay before each retry. */
    @JvmField
    val BACKOFF_DELAYS_MS = longArrayOf(500L, 2000L, 6000L)

    /**
     * Keys of requests currently running in fetchGuarded; shared across threads.
     */
    @JvmField
    val inFlightKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    /** A failed result is retried unless its status is a 4xx other than 429. */
    @JvmStatic
    fun isRetryable(result: HttpResult): Boolean {
        if (!result.isSuccess) {
            val code = result.code
            // Codes below 400 (including 0 or other non-HTTP failures), 5xx and 429 are retried.
            if (400 > code || code >= 500 || code == 429) {
                return true
            }
        }
        return false
    }

    suspend fun retryWithBackoff(
        initial: HttpResult,
        retry: () -> HttpResult,
        delay: suspend (Long) -> Unit,
        jitter: () -> Double,
    ): HttpResult {
        var current = initial
        // At most three retries, so up to four attempts; success or a non-retryable result stops
        // early.
        for (attempt in BACKOFF_DELAYS_MS.indices) {
            if (!isRetryable(current)) break
            val base = BACKOFF_DELAYS_MS[attempt]
            // Equal jitter: delay ∈ [base × 0.8, base × 1.2], never negative.
            val jittered = (base * ((jitter().coerceIn(0.0, 1.0) * 2.0 - 1.0) * 0.2 + 1.0)).toLong()
            delay(max(0L, jittered))
            current = retry()
        }
        return current
    }

    suspend fun fetchGuarded(
        id: String,
        initial: HttpResult,
        retry: () -> HttpResult,
        delay: suspend (Long) -> Unit,
        jitter: () -> Double,
    ): HttpResult? {
        // A second caller for the same id gets null instead of waiting.
        if (!inFlightKeys.add(id)) return null
        return try {
            retryWithBackoff(initial, retry, delay, jitter)
        } finally {
            // Released in finally so a thrown exception or cancellation cannot leave the id
            // blocked.
            inFlightKeys.remove(id)
        }
    }
}
