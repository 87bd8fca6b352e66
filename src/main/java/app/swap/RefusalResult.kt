package app.swap

/** The outcome of one deletion API call: [Success], [Refused] or [Unreachable]. */
sealed interface RefusalResult<out T>

data class Success<out T>(val value: T) : RefusalResult<T>

/** No usable answer: no connection, a 5xx, or a reply that could not be read. */
data object Unreachable : RefusalResult<Nothing>
