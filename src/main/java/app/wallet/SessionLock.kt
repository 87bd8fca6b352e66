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
        finished.accumulateAndGet(requestId) { a, b -> maxOf(a, b) }
    }

    /** Running requests become stale, and none counts as in flight any more. */
    fun invalidate() {
        synchronized(monitor) { finished.set(issued.incrementAndGet()) }
    }
}

/**
 * The unlocked wallet becomes the session's open wallet and Home opens. Interim: WalletFlow's
 * openSession (addresses, cached balances, WalletConnect, startup jobs) takes over once
 * WalletFlow.kt compiles.
 */
@Suppress("UNUSED_PARAMETER")
fun applyUnlockedWallet(session: Session, vault: VaultStore, unlocked: SigningWallet) {
    session.referral = unlocked
    session.openAddresses.value = runCatching { walletAddresses(unlocked) }.getOrNull()
    markWalletPresent()
    openSession(session, vault)
    if (session.screen != Screen.Home) session.openHome()
}

/**
 * Drops what the session shows of the open wallet before it locks. Interim: WalletFlow's
 * clearSession resets every per-wallet value once WalletFlow.kt compiles.
 */
fun resetSession(session: Session) {
    session.selectedAssetId.value = ""
    session.addressText.value = ""
    session.refreshing.value = false
}
