/*
 * Gets the session's current addresses and returns early when there are none, then runs
 * PreferenceSaver for the active wallet on the IO dispatcher and suspends until it finishes.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPairCoroutine(
    private val swapStore: Session,
    private val pairSource: VaultStore,
) {
    suspend fun load(scope: CoroutineScope) {
        val referral = swapStore.currentAddresses() ?: return
        val wid = pairSource.activeWalletId()
        withContext(Dispatchers.IO) {
            PreferenceSaver(pairSource, wid, referral).run() }
    }
}
