/*
 * Turns an HTTP status and body into a RefusalResult. A 2xx with a usable JSON value becomes
 * Success, a 4xx with a non-blank error message becomes Refused, and everything else becomes
 * Unreachable.
 */
package app.wallet

import org.json.JSONObject

import app.swap.JobView
import app.swap.RefusalResult
import app.swap.Refused
import app.swap.Success
import app.swap.Unreachable

object HttpResultParser {
    fun <T : Any> parse(code: Int, body: String, pick: (JSONObject) -> T?): RefusalResult<T> {
        // An unparsable body becomes null, so a 2xx with bad JSON is Unreachable rather than an
        // exception.
        val j = (try { JSONObject(body) } catch (_: Throwable) { null }) as? JSONObject
        return if (code in 200..299) {
            val value = j?.let { pick(it) }
            if (value != null) Success(value) else Unreachable
        } else {
            val msg = j?.optString("error").orEmpty()
            if (code in 400..499 && !msg.isBlank()) Refused(code, msg) else Unreachable
        }
    }

    fun parseViewResult(code: Int, body: String): RefusalResult<JobView> = parse(code, body, ::parseView)

    fun parseView(json: JSONObject): JobView? = JobView.fromJson(json)

    fun nonce(json: JSONObject): String? {
        val nonce = json.optString("nonce")
        return if (!nonce.isBlank()) nonce else null
    }
}
