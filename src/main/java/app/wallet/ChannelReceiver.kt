package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Suspends until one element arrives on the channel. */
class ChannelReceiver(
    private val channel: Channel<Any>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The received element is discarded; only its arrival matters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        channel.receive()
    }
}
