package app.wallet

import androidx.core.content.edit

class PreferenceSaver(private val vault: VaultStore, private val prefKey: String, private val addresses: Addresses) {
    /**
     * The lock makes the check of wallet ids and the write happen as one step against other users
     * of the lock.
     */
    suspend fun run(): Unit = synchronized(stateLock) {
        // Addresses are saved only for a wallet id that still exists.
        if (prefKey !in vault.listWalletIds()) return
        val joined = joinFieldsOrNull(
            addresses.ethereum, addresses.bitcoin, addresses.solana, addresses.ton, addresses.tron
        ) ?: return
        vault.prefs.edit { putString("a.$prefKey", joined) }
    }
}

/** The fields joined with "|" (as VaultStore reads "a.<id>"), or null when one is missing, blank or holds a "|". */
internal fun joinFieldsOrNull(vararg fields: String?): String? =
    if (fields.all { !it.isNullOrBlank() && '|' !in it }) fields.joinToString("|") else null
