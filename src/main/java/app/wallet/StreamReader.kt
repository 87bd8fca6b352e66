package app.wallet

import java.io.InputStream

/**
 * Reads server-sent events from [input]: "event:" and "data:" lines up to a blank line make one
 * event (data lines are joined with newlines; an event without a name is "message"). [clock]
 * stamps nothing here but is kept for the reader's caller.
 */
class StreamReader(private val input: InputStream, @Suppress("unused") private val clock: (Any?) -> Any?) {
    /** Hands each event to [onEvent] until the stream ends; false from [onEvent] skips the event. */
    suspend fun parse(onEvent: suspend (SseEvent) -> Boolean) {
        // The stream is read as UTF-8 whatever the platform default.
        val reader = input.bufferedReader(Charsets.UTF_8)
        var name = ""
        val data = StringBuilder()
        while (true) {
            // A null line ends the stream. A last event not followed by a blank line is never
            // handed on.
            val line = reader.readLine() ?: break
            when {
                line.isEmpty() -> {
                    // Name and data reset after every blank line, so one event's lines never carry
                    // into the next.
                    if (name.isNotEmpty() || data.isNotEmpty()) onEvent(SseEvent(name.ifEmpty { "message" }, data.toString()))
                    name = ""
                    data.setLength(0)
                }
                line.startsWith(":") -> Unit
                line.startsWith("event:") -> name = line.substring(6).trim()
                line.startsWith("data:") -> {
                    if (data.isNotEmpty()) data.append('\n')
                    // trim drops the space after the colon and any trailing spaces: "data: {}"
                    // gives "{}".
                    data.append(line.substring(5).trim())
                }
            }
        }
    }
}
