package app.wallet

import app.swap.SwapState
import app.swap.SwapStatus
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subscribes to `GET /events/stream?wallet=<address>` and emits [SwapStatus]
 * for the given [orderId] each time SSE delivers a matching event. Stops when a terminal
 * lifecycle state is reached, the deadline passes, or the connection drops.
 *
 * @param walletAddress the wallet whose events are streamed; nothing is requested if blank.
 * @param orderId the swap's [SwapStatus.swapId].
 * @param onStatus invoked with each matching parsed status (may be called many times).
 */
internal class OrderStatusStream(
    private val walletAddress: String,
    private val orderId: String,
    private val onStatus: (SwapStatus) -> Unit
) {
    /** Runs the stream; returns true only if a terminal state was received. */
    suspend fun run(): Boolean {
        // No request is made without a wallet; false means no terminal state was seen.
        if (walletAddress.isBlank()) return false
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                val baseUrl = apiBaseUrl()
                // The address is lower-cased with a locale-independent rule before encoding, so
                // the query value does not vary with device language.
                val walletEnc = URLEncoder.encode(
                    walletAddress.lowercase(Locale.ROOT),
                    "UTF-8"
                )
                connection = SwapApi.openConnection("$baseUrl/events/stream?wallet=$walletEnc")
                connection.apply {
                    requestMethod = "GET"
                    setRequestProperty("Accept", "text/event-stream")
                    SwapApi.addApiHeaders(this)
                    val token = EventSync.streamToken
                    // The stream token header is sent only when one is present.
                    if (!token.isBlank()) {
                        setRequestProperty("X-Stream-Token", token)
                    }
                    connectTimeout = 15_000
                    readTimeout = 20_000
                }
                // Any non-2xx reply ends the run as non-terminal without reading a body.
                if (connection.responseCode !in 200..299) return@withContext false
                val reader = BufferedReader(
                    InputStreamReader(
                        connection.inputStream,
                        Charsets.UTF_8
                    ),
                    8 * 1024
                )
                var currentEvent = ""
                // The whole subscription is capped at 50 seconds; together with the 20 second read
                // timeout, a silent server ends the loop within about 70 seconds at most.
                val deadline = System.currentTimeMillis() + 50_000
                reader.use { r ->
                    while (System.currentTimeMillis() < deadline) {
                        // A read failure or end of stream both end the loop, reported as
                        // non-terminal.
                        val reactiondLine = runCatching {
                            r.readLine()
                        }.getOrNull() ?: break
                        when {
                            reactiondLine.startsWith("event:") -> {
                                currentEvent = reactiondLine.substring(6).trim()
                            }

                            reactiondLine.startsWith("data:") -> {
                                val data = reactiondLine.substring(5).trim()
                                // Data with no preceding event name is treated as a swap update as
                                // well.
                                if (currentEvent == "swap_update" || currentEvent.isBlank()) {
                                    val finalStatus = runCatching {
                                        SwapApi.parseSwapStatus("", data)
                                    }.getOrNull()?.value
                                    // Events for other orders on the same wallet are ignored; a
                                    // blank swap id never matches.
                                    if (finalStatus != null && finalStatus.id.isNotBlank() &&
                                        finalStatus.id == orderId
                                    ) {
                                        onStatus(finalStatus)
                                        // Completed, refunded and failed end the stream with true;
                                        // every other state keeps reading.
                                        when (finalStatus.state) {
                                            SwapState.COMPLETED,
                                            SwapState.REFUNDED,
                                            SwapState.FAILED -> return@use true

                                            else -> {
                                                /* keep streaming */
                                            }
                                        }
                                    }
                                }
                                // The event name applies to one data line only, so a second data
                                // line in the same event counts as unnamed.
                                currentEvent = ""
                            }

                            reactiondLine.isBlank() -> {
                                // Double-newline terminates an event; reset and wait for the next.
                                currentEvent = ""
                            }
                        }
                    }
                    false
                }
            } catch (_: Exception) {
                false
            } finally {
                // Disconnect runs on every exit path, and its own failure is swallowed so it
                // cannot replace the result.
                runCatching {
                    connection?.disconnect()
                }
            }
        }
    }
}
