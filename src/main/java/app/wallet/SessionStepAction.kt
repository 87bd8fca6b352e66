package app.wallet

import androidx.compose.runtime.MutableState
import wallet.core.jni.HDWallet

class SessionStepAction(private val callback: () -> Unit, private val walletSession: Session, private val walletState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both branches do nothing while a pending transaction is reported for walletState.
            0 -> if (!walletState.checkPendingTransaction()) {
                callback()
                walletSession.setHasWallet(true)
                walletSession.setImporting(true)
                walletSession.setNeedsPin(false)
                // This branch leaves the address blank and stays busy on the Confirm screen.
                walletSession.setMnemonic("")
                walletSession.setScreen(Screen.Confirm)
            }
            else -> if (!walletState.checkPendingTransaction()) {
                callback()
                walletSession.setHasWallet(true)
                walletSession.setImporting(false)
                walletSession.setNeedsPin(false)
                // makes sure WalletTransactions is initialized before the HDWallet is created
                WalletTransactions
                // Builds a new 128-bit wallet with an empty passphrase and shows its mnemonic as
                // the address on the Seed screen.
                walletSession.setMnemonic(HDWallet(128, "").mnemonic())
                walletSession.setScreen(Screen.Seed)
            }
        }
    }
}

/**
 * A send of this app has not settled yet (PendingTransactions): the state says so, and the step
 * waits, as a wallet switch does.
 */
private fun MutableState<Boolean>.checkPendingTransaction(): Boolean {
    PendingTransactions.items.removeAll { it.isFinished }
    value = PendingTransactions.items.isNotEmpty()
    return value
}
