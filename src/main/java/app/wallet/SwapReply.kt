package app.wallet

import app.swap.SwapStatus
import java.net.URLEncoder

// The reply types SwapApi's backend calls read and return, as their callers use them.

/** A call's outcome: a [value], or an [error] with the reply's [code] and [errorCode]. */
class Result<out T>(val value: T? = null, val error: String? = null, val code: Int = 0, val errorCode: String? = null) {
    /**
     * Success is judged by the value alone. A null value is a failure even with no error, and a
     * value that has an error still counts as success.
     */
    val hasValue: Boolean get() = value != null
    /**
     * The same test as hasValue.
     */
    val isSuccess: Boolean get() = hasValue
}

/** RetryPolicy's name for a call's outcome. */
typealias HttpResult = Result<*>

/** Fetches the swap's status once (GET /swap/v2/status), as pollSwapStatus's plain fetch (SwapStatusFetch.kt). */
@Suppress("UNCHECKED_CAST")
internal suspend fun SwapStatusFetch(swapId: String): Result<SwapStatus> =
    kotlinx.coroutines.coroutineScope { swapStatusRequest(swapId)(this) } as Result<SwapStatus>

/** The clipboard hash stored with its time (SwapApi.loadClipRecord). */
data class ClipRecord(val at: Long, val hash: String)
