@file:JvmMultifileClass
@file:JvmName("WalletFlow")

package app.wallet

/*
 * Interim: WalletFlow.kt's resumeSession while WalletFlow.kt is excluded (it needs WalletRefreshJob,
 * ApiClient's open/refresh ...). Delete this file when WalletFlow.kt compiles.
 */

/** Opens the vault's active wallet in the session (WalletFlow's refresh job; for now Session.unlock). */
fun resumeSession(session: Session, vault: VaultStore) {
    session.unlock(vault)
}
