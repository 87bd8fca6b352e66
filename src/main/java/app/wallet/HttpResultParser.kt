package app.wallet

import org.json.JSONObject

import space.pulzz.core.View

object HttpResultParser {
    fun parse(code: Int, body: String, pick: (JSONObject) -> Any?): HttpResult {
        // A body that is not JSON becomes null. A 2xx response then yields Empty.
        val j = (try { JSONObject(body) } catch (_: Throwable) { null }) as? JSONObject
        // A 2xx response gives Ok only when pick returns non-null.
        return if (code in 200..299) {
            val value = j?.let { pick(it) }
            if (value != null) HttpResult.Ok(value) else HttpResult.Empty
        } else {
            val msg = j?.optString("error").orEmpty()
            // A 4xx response with a non-blank "error" gives Refused. Any other failure, including
            // 5xx, gives Empty.
            if (code in 400..499 && !msg.isBlank()) HttpResult.Refused(code, msg) else HttpResult.Empty
        }
    }

    fun parseViewResult(code: Int, body: String): HttpResult = parse(code, body, ::parseView)

    fun parseView(json: JSONObject): View? = View.fromJson(json)
}
