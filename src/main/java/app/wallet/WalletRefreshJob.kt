package app.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRefreshJob(
    @JvmField val sessionHolder: WalletHandle,
    @JvmField val viewModel: Session,
    @JvmField val index: Int,
    @JvmField val envelope: VaultStore
) {

    /**
     * The slot lock is released in finally, so it is freed even when resolving fails or the
     * coroutine is cancelled.
     */
    suspend fun run() {
        try {
            val resolved = WalletFlow.resolve(sessionHolder)
            withContext(Dispatchers.Main, StateCheckCoroutine(index, null, resolved, viewModel, envelope))
        } finally {
            viewModel.lock.release(index)
        }
    }
}
