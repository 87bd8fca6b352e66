package app.sync

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The event stream's resync bookkeeping: whether a resync is pending, when the last one ran and
 * when the last delivered event arrived, on [clock]'s time. [refusals] is how many refused
 * connections in a row end the stream.
 */
class RetryState(val refusals: Int) {
    /** The pending flag, shared by the reader that sets it and the watcher that clears it. */
    class Pending {
        val value = AtomicBoolean(false)
    }

    val pending = Pending()
    val clock: () -> Long = app.wallet.CurrentTimeFunction.CLOCK

    @Volatile
    var lastResyncAt = 0L

    @Volatile
    var lastEventAt = 0L
}
