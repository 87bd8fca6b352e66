/*
 * Sends a JSON-RPC eth_call to the endpoint registered for a chain and reduces the reply to a
 * result hex string, "0x" for a revert, or null. ArcSend is a three-argument function object whose
 * kind chooses between forwarding to RequestHandler with the current WalletState and running
 * ethCall.
 */
package app.wallet

import app.swap.RpcClient
import java.io.ByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONObject

class ArcSend(val kind: Int) : (Any?, Any?, Any?) -> Any? {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Kind 0 casts its arguments to a Request, a String and a List and returns Unit. Any other
    // kind expects a Long chain id, a target and call data, and a wrong argument type throws
    // ClassCastException.
    return when (kind) {
      0 -> {
        RequestHandler.handle(WalletState.current(), p1 as Request, p2 as String, p3 as List<*>)
        Unit
      }

      else -> ethCall(p1 as Long, p2 as String, p3 as String)
    }
  }

  /**
   * Runs an `eth_call` against the RPC endpoint of [chainId], trying twice. Returns the result
   * hex, "0x" when the call reverted, or null when no answer could be had.
   */
  private fun ethCall(chainId: Long, to: String, data: String): String? {
    // A chain with no registered endpoint returns null without any network call.
    val url = RpcClient.endpoints[chainId] ?: return null
    val body = JSONObject()
      .put("jsonrpc", "2.0")
      .put("id", 1)
      .put("method", "eth_call")
      .put("params", JSONArray().put(JSONObject().put("to", to).put("data", data)).put("latest"))
      .toString()

    // A null result makes the second attempt run after a 400 ms pause; that covers an HTTP error,
    // an exception, an oversized or unparsable body, and an error that is not a revert. A revert
    // "0x" is returned at once and is not retried.
    for (attempt in 0 until 2) {
      if (attempt > 0) {
        runCatching { Thread.sleep(400L) }
      }
      val response = runCatching {
        val connection = HttpConnections.open(url)
        try {
          connection.connectTimeout = 8000
          connection.readTimeout = 8000
          connection.requestMethod = "POST"
          connection.doOutput = true
          connection.setRequestProperty("Content-Type", "application/json")
          connection.setRequestProperty("Accept", "application/json")
          connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
          val code = connection.responseCode
          if (code !in 200..299) {
            null
          } else {
            connection.inputStream.use { input ->
              val out = ByteArrayOutputStream()
              val buffer = ByteArray(2048)
              var text: String? = null
              // Responses larger than 16 KiB are dropped.
              do {
                val read = input.read(buffer)
                if (read < 0) {
                  text = out.toString(Charsets.UTF_8.name())
                  break
                }
                out.write(buffer, 0, read)
              } while (out.size() <= 16384)
              text
            }
          }
        } finally {
          connection.disconnect()
        }
      }.getOrNull()

      val result: String? = if (response != null && !response.isBlank()) {
        val json = runCatching { JSONObject(response) }.getOrNull()
        if (json != null) {
          val value = json.opt("result")
          if (value is String) {
            // A blank result string becomes null, so it is retried like a failed call.
            value.trim().toString().takeIf { it.isNotEmpty() }
          } else {
            val error = json.optJSONObject("error")
            if (error != null) {
              // Code 3 or a "revert" message means the call executed and reverted.
              if (error.optInt("code") != 3) {
                if (!error.optString("message").contains("revert", ignoreCase = true)) null else "0x"
              } else {
                "0x"
              }
            } else {
              null
            }
          }
        } else {
          null
        }
      } else {
        null
      }
      if (result != null) {
        return result
      }
    }
    return null
  }
}
