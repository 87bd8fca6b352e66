package app.wallet

class SingleFlight {
    var counter: Long = 0
    var activeTicket: Long = 0

    val book = AppRegistry.instance

    var currentAction: (() -> Boolean)? = null


    /**
     * Returns false without running anything if a run is already active or if action reports true.
     * Otherwise it takes a new ticket and calls executor.
     */
    fun tryRun(action: () -> Boolean, executor: (WaitLambda, ReleaseLambda) -> Unit, run: () -> Unit): Boolean {
        if (activeTicket != 0L || action.invoke()) return false
        val ticket = ++counter
        activeTicket = ticket
        currentAction = action
        // Drops every other registered instance with no active ticket, then registers this one
        // once.
        book.entries.removeAll { it !== this && it.activeTicket == 0L }

        if (!book.entries.contains(this)) {
            book.entries.add(this)
        }
        val w = WaitLambda(this, ticket, action, run)
        val r = ReleaseLambda(this, ticket)
        try {
            executor.invoke(w, r)
        } catch (t: Throwable) {
            // If executor throws, the ticket is released only if it is still the current one, and
            // the error is rethrown.
            if (activeTicket == ticket)  activeTicket = 0
            throw t
        }

        return true
    }
}
