/*
 * Every 500 ms while lock time remains, refreshes pendingWork from the vault. Once it reaches
 * exactly zero, a positive resetFlag is cleared.
 */
package app.wallet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

suspend fun pollingLoop(
    vault: VaultStore,
    pendingWork: MutableLongState,
    resetFlag: MutableIntState,
) {
    while (pendingWork.longValue > 0L) {
        delay(500L)
        pendingWork.longValue = VaultStore.remainingLockMillis(vault)
    }
    if (resetFlag.intValue > 0 && pendingWork.longValue == 0L) resetFlag.intValue = 0
}
