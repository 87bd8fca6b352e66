package app.wallet

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** App-wide one-line messages: send posts one, collectors of messages receive it. */
object MessageBus {
    private val flow = MutableSharedFlow<String>(extraBufferCapacity = 16)
    @JvmField val messages: SharedFlow<String> = flow

    @JvmStatic
    fun send(message: String) {
        // tryEmit never suspends. With no collector, or with 16 messages unread, the message is
        // dropped.
        flow.tryEmit(message)
    }
}
