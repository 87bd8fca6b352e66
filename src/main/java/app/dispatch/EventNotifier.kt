/*
 * Runnable that passes its stored event to the owner's listener; every kind takes the same path.
 */
package app.dispatch

import app.events.Event

class EventNotifier(
    val owner: Host,
    val event: Event,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.listener().onEvent(event)
            else -> owner.listener().onEvent(event)
        }
    }
}
