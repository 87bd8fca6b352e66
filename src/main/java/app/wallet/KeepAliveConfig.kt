/*
 * Holds fixed interval tables and keep-alive message names, and merges topic timestamp maps so
 * that each topic keeps its newest timestamp.
 */
package app.wallet

object KeepAliveConfig {
    val pingIntervals = longArrayOf(1_000L, 2_000L, 5_000L, 10_000L, 30_000L)
    val backoffIntervals = longArrayOf(3_000L, 5_000L, 8_000L, 13_000L, 20_000L, 30_000L)
    val keepAliveMessages = setOf("ping", "pong", "heartbeat", "keepalive", "keep-alive", "hello")

    fun mergeLatest(current: Map<String, Long>, incoming: Map<String, Long>): Map<String, Long> {
        // An empty update returns the same current map, not a copy.
        if (incoming.isEmpty()) return current
        val merged = LinkedHashMap<String, Long>(current)
        for ((topic, timestamp) in incoming) {
            val existing = merged[topic]
            // Ties keep the existing value: existing 5 and incoming 5 leave 5 unchanged.
            if (existing == null || timestamp > existing) {
                merged[topic] = timestamp
            }
        }
        return merged
    }
}
