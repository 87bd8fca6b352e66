package app.wallet

import java.io.IOException
import java.net.URL
import org.json.JSONObject

/**
 * Registers [installId] with the backend at [root]: POST /install/register with `{"install_id": …}`,
 * sent with the install headers. Returns the reply's text, which SwapApi.applyInstallReply reads:
 * `secret` (handed out when the id is new), `created`, and `secret_required` (the server holds a
 * secret for this id that the request did not prove). A reply outside 2xx throws IOException.
 */
internal fun registerInstall(root: String, installId: String): String {
    // A trailing slash on root is trimmed, so roots "x/" and "x" both post to
    // "x/install/register".
    val conn = SwapApi.openConnection("${root.trimEnd('/')}/install/register")
    try {
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.setRequestProperty("Content-Type", "application/json")
        SwapApi.addApiHeaders(conn)
        conn.outputStream.use { it.write(JSONObject().put("install_id", installId).toString().toByteArray(Charsets.UTF_8)) }
        val code = conn.responseCode
        // The body is read only for a 2xx reply. Any other code ends the call with the status in
        // the message.
        if (code !in 200..299) throw IOException("install registration: http $code")
        return conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    } finally {
        // This runs in finally, so the connection is released after a failed write or an HTTP
        // error as well as after success.
        conn.disconnect()
    }
}

/**
 * True when [url] has the scheme, host and port of [root] (a port left out counts as the scheme's
 * default); a [root] that does not parse matches nothing.
 */
internal fun isSameOrigin(url: URL, root: String): Boolean {
    val base = runCatching { URL(root) }.getOrNull() ?: return false
    // URL.port is -1 when no port is written, so "https" with no port and "https" on 443 compare
    // equal.
    val port = if (url.port == -1) url.defaultPort else url.port
    val basePort = if (base.port == -1) base.defaultPort else base.port
    return url.protocol.equals(base.protocol, ignoreCase = true) && url.host.equals(base.host, ignoreCase = true) && port == basePort
}
