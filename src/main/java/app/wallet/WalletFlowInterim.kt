@file:JvmMultifileClass
@file:JvmName("WalletFlow")

package app.wallet

/*
 * Interim: WalletFlow.kt's resumeSession while WalletFlow.kt is excluded (it needs WalletRefreshJob,
 * ApiClient's open/refresh ...). Delete this file when WalletFlow.kt compiles.
 */

/** Opens the vault's active wallet in the session, with its addresses (WalletFlow's refresh job). */
fun resumeSession(session: Session, vault: VaultStore) {
    session.openAddresses.value =
        runCatching { vault.unlockWallet().let { WalletTransactions.deriveAddresses(it.account, it.phrase) } }.getOrNull()
    session.unlock(vault)
}
