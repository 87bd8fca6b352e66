package app.wallet

// readEventStreamCoroutine's line-by-line reader of server-sent events, with
// StreamReader's rules: "event:" and "data:" lines up to a blank line make one event (data lines
// joined with newlines; an event without a name is "message"); ":" lines are comments.
class StreamParser {
    private var name = ""
    private val data = StringBuilder()

    /** Takes one line; gives the event a blank line ends, else null. */
    fun parse(line: String): SseEvent? {
        when {
            line.isEmpty() -> {
                // A blank line with no name and no data, such as a second blank line in a row,
                // yields no event.
                val event = if (name.isNotEmpty() || data.isNotEmpty()) SseEvent(name.ifEmpty { "message" }, data.toString()) else null
                name = ""
                data.setLength(0)
                return event
            }
            line.startsWith(":") -> Unit
            // substring(6) drops "event:" and trim drops the space after it. A later event line
            // replaces the name.
            line.startsWith("event:") -> name = line.substring(6).trim()
            line.startsWith("data:") -> {
                // Several data lines are joined: "data: a" then "data: b" give "a\nb".
                if (data.isNotEmpty()) data.append('\n')
                data.append(line.substring(5).trim())
            }
        }
        return null
    }
}
