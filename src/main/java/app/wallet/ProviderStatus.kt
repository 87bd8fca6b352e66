package app.wallet

import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

// What SwapActionHandler's pending-transaction check (kind 1) calls: the provider lookup of a
// transaction hash, its rate-limit refusal and cooldown, and
// Solana's current block height.

/** The provider refused a lookup for making too many (HTTP 429). */
class RateLimitException(message: String) : Exception(message)

/** When the last rate limit was met (epoch ms; 0 = none): lookups wait ten minutes after it. */
class StatusCooldown {
    /**
     * Volatile, so a cooldown set on one thread is seen by lookups on others.
     */
    @Volatile
    var since: Long = 0L
}

internal val statusCooldown = StatusCooldown()

/**
 * The backend provider's status of [entry]'s transaction (GET /tx/status): "confirmed" or
 * "failed", null while it knows no outcome; a 429 reply throws [RateLimitException].
 */
internal fun fetchProviderStatus(entry: PendingTransaction, base: String): String? {
    val body = try {
        ApiClient.httpGet(20000, base + "/tx/status?chain=" + entry.chain + "&hash=" + entry.txHash + "&net=main")
    } catch (e: IOException) {
        // A 429 is recognised only by the "http 429" prefix of the message. Any other IO failure
        // is rethrown unchanged.
        if (e.message.orEmpty().startsWith("http 429")) throw RateLimitException(e.message.orEmpty())
        throw e
    }
    // Any other status, or a body without one, means no outcome yet. A body that is not JSON
    // throws.
    return when (JSONObject(body).optString("status")) {
        "confirmed" -> "confirmed"
        "failed" -> "failed"
        else -> null
    }
}

/** Solana's current block height (getBlockHeight through the backend's /solana/rpc). */
internal fun solanaBlockHeight(base: String): Long {
    val request = JSONObject().put("method", "getBlockHeight").put("params", JSONArray()).put("net", "main").toString()
    // A reply without a numeric result gives 0.
    return JSONObject(ApiClient.post(base + "/solana/rpc", request)).optLong("result")
}
