package types

import app.wallet.SseEvent
import app.wallet.StreamParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** The event stream's line reader: an event ends at a blank line; comments and empty blocks give none. */
class StreamParserTest {
    @Test
    fun eventsEndAtBlankLines() {
        val parser = StreamParser()
        val lines = listOf(": keep-alive", "", "event: wallet_event", "data: {\"tx\":\"0x1\"}", "data: more", "", "data: plain", "")
        val events = lines.mapNotNull { parser.parse(it) }
        assertEquals(listOf(SseEvent("wallet_event", "{\"tx\":\"0x1\"}\nmore"), SseEvent("message", "plain")), events)
    }
}
