/*
 * Streams events for the topic and wallet under the "main" label through
 * EventSync.streamWithRetry, passing the repository callback on.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope

class MainSessionLauncher(
    private val topic: String,
    private val walletId: String,
    private val repository: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventSync.streamWithRetry(topic, walletId, "main", repository)
    }
}
