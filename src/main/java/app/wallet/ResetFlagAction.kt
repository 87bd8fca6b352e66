/*
 * If the flag is set, clears it after a two-second delay.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAction(flag: MutableState<Boolean>) {
    if (flag.value) {
        delay(2000L)
        flag.value = false
    }
}
