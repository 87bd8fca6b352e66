package app.wallet

import space.pulzz.app.PulzzApp

/** The open wallet's externally owned account, for code that has no session at hand (ReconcileTransactions). */
object Cloud {
    /** The active wallet's EVM address (its EOA) as the vault keeps it; empty before that wallet was first opened. */
    fun eoA(): String = VaultStore(PulzzApp.appContext).let { it.evmAddressOf(it.activeId()) }.orEmpty()
}
