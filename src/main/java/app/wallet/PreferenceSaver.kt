package app.wallet

import androidx.core.content.edit

object PreferenceSaver {
    /**
     * The lock makes the check of wallet ids and the write happen as one step against other users
     * of the lock.
     */
    suspend fun PreferenceSaver(vault: VaultStore, prefKey: String, addresses: Addresses): Unit = synchronized(SwapHelpers.stateLock) {
        // Addresses are saved only for a wallet id that still exists.
        if (prefKey !in vault.listWalletIds()) return
        val joined = joinFieldsOrNull(
            addresses.ethereum, addresses.bitcoin, addresses.solana, addresses.ton, addresses.tron
        ) ?: return
        vault.prefs.edit { putString("a.$prefKey", joined) }
    }
}
