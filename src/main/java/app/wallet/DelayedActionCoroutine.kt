/*
 * Waits 2800 ms, then runs the given action once.
 */
package app.wallet

import kotlinx.coroutines.delay

class DelayedActionCoroutine(private val action: () -> Unit) {
    suspend fun run() {
        delay(2800)
        action()
    }
}
