/*
 * Saves the typed name for one wallet and, if asked, shows it as the session's wallet label. Then
 * clears pendingFlag and bumps counter.
 */
package app.wallet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class WalletRenameAction(
    private val vault: VaultStore,
    private val walletId: String,
    private val updateSessionName: Boolean,
    private val session: Session,
    private val nameState: MutableState<String>,
    private val pendingFlag: MutableState<Any?>,
    private val counter: MutableIntState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val name = nameState.value
        synchronized(stateLock) {
            val saved = vault.getWalletInfo(walletId)
            // A wallet missing from the vault is skipped, but the updates below still run.
            if (saved != null) {
                vault.prefs.edit().putString(
                    VaultStore.walletKey(walletId),
                    serializeWalletEntry(name, saved.account, saved.phrase),
                ).commit()
            }
        }
        if (updateSessionName) {
            val typed = nameState.value.trim()
            // The label is trimmed and falls back to "Wallet" when blank. The saved name stays
            // untrimmed.
            session.walletLabel.value = typed.ifEmpty { "Wallet" }
        }
        pendingFlag.value = null
        counter.intValue++
        return Unit
    }
}
