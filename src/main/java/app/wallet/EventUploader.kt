/*
 * Sends already-built event objects as one JSON POST, tagged with Analytics.userId as install_id,
 * and runCatching swallows any exception so callers never see a failure.
 */
package app.wallet

import org.json.JSONArray
import org.json.JSONObject

/** POSTs events to /events as one batch. Failures are ignored. */
class EventUploader(private val events: List<JSONObject>) {
    fun upload() {
        runCatching {
            val batch = JSONArray().apply { events.forEach { put(it) } }
            val body = JSONObject()
                .put("install_id", Analytics.userId)
                .put("events", batch)
                .toString()
            val conn = SwapApi.openConnection("${ApiClient.baseUrl()}/events")
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            SwapApi.addApiHeaders(conn)
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // The response body is read so the request completes, and the text is discarded.
            conn.inputStream.bufferedReader(Charsets.UTF_8).readText()
        }
    }
}
