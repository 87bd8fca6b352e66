package app.wallet

/** An error with a numeric code and an optional delay value. */
class ErrorWithCode(val code: Int, message: String, val retryAfterMs: Long?) : IllegalStateException(message)
