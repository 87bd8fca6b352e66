/*
 * Runs an action once, after suspending for 2800 milliseconds.
 */
package app.wallet

import kotlinx.coroutines.delay

class DelayedAction(private val action: () -> Unit) {
    suspend fun run() { delay(2800); action() }
}
