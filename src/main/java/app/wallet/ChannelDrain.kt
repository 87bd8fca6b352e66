package app.wallet

import app.sync.RetryState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel

// readEventStreamCoroutine's drainer: EventSync's stream-health watcher, which
// takes the reader's pulses from [wake] and runs the debounced resync ([onResync], a suspend
// function) until [streamDead] is set.
@Suppress("UNCHECKED_CAST")
internal suspend fun ChannelDrain(state: RetryState, wake: Channel<Unit>, streamDead: AtomicBoolean, onResync: (Any?) -> Any?) =
    EventSync.watchStreamHealth(state, wake, streamDead, onResync as suspend () -> Unit)
