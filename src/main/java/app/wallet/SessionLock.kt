package app.wallet

import java.util.concurrent.atomic.AtomicInteger

/**
 * Numbers a session's unlock requests (Session.lock): a PIN check takes the next number from
 * [issued] and hands it to [finish] when it ends. Only the latest issued request may open the
 * wallet, checked and applied under [monitor]; [invalidate] makes every running request stale.
 */
class SessionLock {
    val monitor = Any()
    val issued = AtomicInteger()
    val finished = AtomicInteger()

    /** A request ended; a stale one finishing late does not move [finished] back. */
    fun finish(requestId: Int) {
        // Taking the max keeps finished from ever going down: if request 3 ends after request 5,
        // finished stays 5.
        finished.accumulateAndGet(requestId) { a, b -> maxOf(a, b) }
    }

    /** Running requests become stale, and none counts as in flight any more. */
    fun invalidate() {
        // Both counters move under monitor, so an unlock check never sees issued moved without
        // finished. Example: issued 4 becomes 5, finished is set to 5, and every running request
        // is now older than the latest.
        synchronized(monitor) { finished.set(issued.incrementAndGet()) }
    }
}

/** The unlocked wallet opens (WalletFlow's openSession: addresses, cached balances, WalletConnect, refresh). */
fun applyUnlockedWallet(session: Session, vault: VaultStore, unlocked: SigningWallet) {
    // A null opening leaves the session as it is.
    readOpening(unlocked)?.let { openSession(session, vault, it) }
}

/**
 * What the session keeps of the wallet openSession opens: the open wallet (the lock on
 * stop reads Session.referral), its addresses for Settings, Home's custom tokens.
 */
fun keepOpenWallet(session: Session, opening: WalletHolder) {
    session.referral = opening.handle
    // A failure while deriving the addresses leaves them null and does not stop the open.
    session.openAddresses.value = runCatching { walletAddresses(opening.handle) }.getOrNull()
    session.customTokens.value = CustomTokens.load(opening.addresses)
}

/** The two-argument WalletFlow.openSession (a wallet switch): the vault's active wallet resumes. */
fun openSession(session: Session, vault: VaultStore) = resumeSession(session, vault)

/** Only EVM chains are connected, and they share the wallet's EVM address (unlockVault's lookup). */
fun VaultStore.addressFor(accountId: String, chain: String): String? = accountId.takeIf { chain.startsWith("eip155:") }

/**
 * Drops what the session shows of the open wallet before it locks: WalletFlow's clearSession
 * resets every per-wallet value.
 */
fun resetSession(session: Session) {
    // These are cleared here as well as in clearSession, so no selection, address or spinner of
    // the old wallet outlives the lock.
    session.selectedAssetId.value = ""
    session.addressText.value = ""
    session.refreshing.value = false
    clearSession(session)
}
