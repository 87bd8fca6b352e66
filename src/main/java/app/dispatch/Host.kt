package app.dispatch

/**
 * Written for round 3 (no file defined it): what EventNotifier and DispatchTask forward events to,
 * through `listener().onEvent(...)` (DispatchTask also forwards a reference's element, so any value).
 */
interface Host {
    fun listener(): Listener

    interface Listener {
        fun onEvent(event: Any?)

        /** A response (DispatchTask kind 0): an event like any other unless the listener says otherwise. */
        fun onResult(response: Any?) = onEvent(response)
    }
}
