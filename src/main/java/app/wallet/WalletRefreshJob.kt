/*
 * Reads the wallet opening from its handle, then runs a state check with that result on the main
 * thread.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRefreshJob(
    @JvmField val sessionHolder: WalletHandle,
    @JvmField val viewModel: Session,
    @JvmField val index: Int,
    @JvmField val envelope: VaultStore
) {

    suspend fun run() {
        try {
            val resolved = readOpening(sessionHolder)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, StateCheckCoroutine(index, null, resolved, viewModel, envelope) as suspend CoroutineScope.() -> Any?)
        } finally {
            // Runs even on failure or cancellation, so lock slot index is always released.
            viewModel.lock.finish(index)
        }
    }
}
