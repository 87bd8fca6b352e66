package client

import app.swap.JobView
import app.swap.RefusalResult
import app.swap.Unreachable
import app.wallet.ApiClient
import app.wallet.HttpResultParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The backend's deletion API under ApiClient.baseUrl() + "/deletion/": POST prepare, request,
 * approve and retry, and GET status. [installId] identifies this installation on the calls that
 * ask for it.
 */
class DeletionClient(private val installId: String) {
    /** POSTs [body] to /deletion/[op]; [identified] sends the installation id; [pick] reads a 2xx reply. */
    fun <T : Any> call(op: String, body: String, identified: Boolean, timeoutMs: Int, pick: (JSONObject) -> T?): RefusalResult<T> =
        exchange("POST", "/deletion/$op", body, identified, timeoutMs)?.let { HttpResultParser.parse(it.first, it.second, pick) }
            ?: Unreachable

    /** The job view of [requestId], proved by its [token]. */
    fun lookUp(requestId: String, token: String): RefusalResult<JobView> =
        exchange("GET", "/deletion/status?request_id=${enc(requestId)}&token=${enc(token)}", null, false, 20_000)
            ?.let { HttpResultParser.parseViewResult(it.first, it.second) } ?: Unreachable

    /**
     * Form encoding turns a space into "+", which query parsing reads back as a space, so ids and
     * tokens arrive unchanged.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The status and body of one request; null when the server could not be reached. */
    private fun exchange(method: String, path: String, body: String?, identified: Boolean, timeoutMs: Int): Pair<Int, String>? =
        try {
            val conn = URL(ApiClient.baseUrl() + path).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = method
                conn.connectTimeout = timeoutMs
                conn.readTimeout = timeoutMs
                conn.setRequestProperty("Accept", "application/json")
                // A blank id is left out, not sent as an empty header.
                if (identified && installId.isNotBlank()) conn.setRequestProperty("X-Install-Id", installId)
                if (body != null) {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    // The body must be written before responseCode is read, since reading the code
                    // sends the request.
                    conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                }
                val code = conn.responseCode
                // Non-2xx bodies come from errorStream, which is null when there is no body; the
                // body is then "".
                val stream = if (code in 200..299) conn.inputStream else conn.errorStream
                code to stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            } finally {
                // Runs even when reading fails, so the connection is released on every path.
                conn.disconnect()
            }
        } catch (e: IOException) {
            // Any I/O failure, timeouts included, gives null, which callers turn into Unreachable.
            null
        }
}
