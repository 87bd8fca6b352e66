/*
 * Reads the saved opening from the vault and, if there is one, runs ValidateGenerationJob for it
 * on the main dispatcher.
 */
package app.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadOrderJob(
    private val vault: VaultStore,
    private val context: Session,
    private val requestId: Int,
) {
    suspend fun run() {
        val store = context.lock
        try {
            val opening = readOpeningFromVault(vault)
            if (opening != null) {
                withContext(Dispatchers.Main) {
                    ValidateGenerationJob(requestId = requestId, ticket = opening, context = context, vault = vault).run()
                }
            }
        } finally {
            // finish(requestId) runs even when reading or validation throws, so the request is
            // closed either way.
            store.finish(requestId)
        }
    }
}
