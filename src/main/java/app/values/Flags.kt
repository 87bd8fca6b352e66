package app.values

import java.util.concurrent.ConcurrentHashMap

/**
 * The initializer TaskDefaults hands to its lazy
 * defaultValue. Nothing says what the flags hold, so it builds the plainest store: an empty map of
 * named flags, made once when the lazy value is first read.
 */
object Flags : () -> Any {
    override fun invoke(): Any = ConcurrentHashMap<String, Boolean>()
}
