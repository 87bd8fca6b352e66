package app.wallet

// LoadOrderJob's check of the wallet read from the vault. As a PIN check does
// (PinVerifyCoroutine), only the latest issued request opens it, checked and applied under the
// lock's monitor; a stale one opens nothing.
internal class ValidateGenerationJob(
    private val requestId: Int,
    private val ticket: WalletHolder,
    private val context: Session,
    private val vault: VaultStore,
) {
    fun run() {
        // The check and openSession happen within one hold of the monitor, so two jobs that take
        // it cannot interleave between the check and the open.
        synchronized(context.lock.monitor) {
            if (context.lock.issued.get() == requestId) openSession(context, vault, ticket)
        }
    }
}
