/*
 * Lets one action at a time start per instance. tryRun gives up when a ticket is active or the
 * action returns true; otherwise it issues a new ticket, records itself in the shared registry,
 * and hands run and reset objects to the executor.
 */
package app.wallet

class SingleFlight {
    var counter: Long = 0
    @JvmField var activeId: Long = 0

    val book = AppRegistry.INSTANCE

    var currentAction: (() -> Boolean)? = null


    fun tryRun(action: () -> Boolean, executor: (SingleFlightRun, SingleFlightReset) -> Unit, run: () -> Unit): Boolean {
        if (activeId != 0L || action.invoke()) return false
        val ticket = ++counter
        activeId = ticket
        currentAction = action
        book.items.removeAll { it !== this && (it as SingleFlight).activeId == 0L }

        if (!book.items.contains(this)) {
            book.items.add(this)
        }
        val w = SingleFlightRun(this, ticket, action, run)
        val r = SingleFlightReset(this, ticket)
        try {
            executor.invoke(w, r)
        } catch (t: Throwable) {
            // Clears activeId only if no newer ticket has replaced this one, then rethrows.
            if (activeId == ticket)  activeId = 0
            throw t
        }

        return true
    }
}
