package app.wallet

import app.sync.RetryState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean

// Reads the event stream line by line and sends a pulse for every accepted event, while a
// drainer runs alongside. Whether the stream ends or fails, the drainer is woken and awaited.
internal suspend fun readEventStreamCoroutine(
    connection: HttpURLConnection,
    connected: AtomicBoolean,
    channel: Channel<Unit>,
    EventSync: RetryState,
    clock: (Any?) -> Any?,
    parser: StreamParser
) {
    coroutineScope {
        // The drainer runs in this scope, so the scope does not finish until it returns.
        val drainer = launch { ChannelDrain(EventSync, channel, connected, clock) }
        try {
            connection.inputStream.bufferedReader().use { reader ->
                while (isActive) {
                    // A null line means the stream ended.
                    val line = reader.readLine() ?: break
                    val event = parser.parse(line) ?: continue
                    if (!app.wallet.EventSync.shouldDeliver(event)) continue
                    // Only the first delivered event records its time.
                    if (!EventSync.pending.value.get()) EventSync.lastEventAt = EventSync.clock()
                    EventSync.pending.value.set(true)
                    // trySend does not suspend; a full channel simply drops the pulse.
                    channel.trySend(Unit)
                }
            }
        } catch (t: Throwable) {
            // On failure the drainer is signalled and awaited before rethrowing, so it is not left
            // waiting.
            connected.set(true)
            channel.trySend(Unit)
            drainer.join()
            throw t
        }
        // Normal end: the same signal and wait as the failure path.
        connected.set(true)
        channel.trySend(Unit)
        drainer.join()
    }
}
