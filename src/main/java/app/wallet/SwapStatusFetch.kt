package app.wallet

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope

/** Fetches the status of the swap with the given [id]. */
fun swapStatusRequest(id: String): suspend CoroutineScope.() -> Any = {
    val response = SwapApi.getJson("/swap/v2/status?id=" + URLEncoder.encode(id, "UTF-8"))
    val body = response.text
    if (body != null) {
        // Any response with a body is parsed, whatever its status code.
        SwapApi.parseSwapStatus(id, body)
    } else {
        // A missing body is turned into a failed status rather than an exception.
        SwapApi.errorFromResponse(response)
    }
}
