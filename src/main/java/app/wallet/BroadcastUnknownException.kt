package app.wallet

/** Thrown when the outcome of a broadcast is unknown; carries the [txid]. */
class BroadcastUnknownException(val txid: String, val amount: Long, cause: Exception) :
    IllegalStateException(cause.message ?: "broadcast result unknown", cause) {
    /**
     * Secondary constructor for when the amount is not known; it is recorded as 0.
     */
    constructor(txid: String, cause: Exception) : this(txid, 0L, cause)
}
