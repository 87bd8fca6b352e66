/*
 * Every 500 ms while the countdown is positive, refreshes it from the vault's remaining lock time.
 * Once it is no longer positive, clears the output, at once if it starts there.
 */
package app.wallet

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CountdownResetCoroutine(private val session: VaultStore, private val countdown: MutableLongState, private val output: MutableState<in String>) {
    suspend fun run() {
        while (countdown.longValue > 0) {
            delay(500)
            countdown.longValue = VaultStore.remainingLockMillis(session)
        }
        output.value = ""
    }
}
