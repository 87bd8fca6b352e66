/*
 * Waits four seconds, then increments the shared ApiClient counter once.
 */
package app.wallet

import kotlinx.coroutines.delay

class DelayIncrementCoroutine() {
    suspend fun run() {
        delay(4000)
        ApiClient.counter.incrementAndGet()
    }
}
