package app.dispatch

/**
 * What EventNotifier and DispatchTask forward events to,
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
