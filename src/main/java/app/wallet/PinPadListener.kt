package app.wallet

import android.content.Context
import app.callbacks.CountdownTimer
import app.callbacks.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Key handler for the 4-digit PIN pad. Kind 0 collects a PIN to unlock with and,
 * once four digits are in and no lockout is running, hands it to [PinVerifier].
 * Kind 1 collects the second entry of a new PIN: when it matches the first, the
 * existing phrase is loaded or a new vault is created.
 */
class PinPadListener : Function1<Any?, Unit> {
    /**
     * kind records which constructor ran and fixes the types behind session and scopeOrContext.
     * kind 1 holds AppState and Context; kind 0 holds CountdownTimer and CoroutineScope. The casts
     * below depend on this pairing.
     */
    val kind: Int
    val session: Any
    val wallet: VaultStore
    val scopeOrContext: Any
    val onDone: () -> Unit
    val status: MutableValue<Any?>
    val input: MutableValue<Any?>
    val walletState: MutableValue<Any?>

    constructor(
        session: Session,
        wallet: VaultStore,
        context: Context,
        onDone: () -> Unit,
        status: MutableValue<Any?>,
        input: MutableValue<Any?>,
        walletState: MutableValue<Any?>,
    ) {
        kind = 1
        this.session = session
        this.wallet = wallet
        this.scopeOrContext = context
        this.onDone = onDone
        this.status = status
        this.input = input
        this.walletState = walletState
    }

    constructor(
        timer: CountdownTimer,
        status: MutableValue<Any?>,
        input: MutableValue<Any?>,
        wallet: VaultStore,
        scope: CoroutineScope,
        onDone: () -> Unit,
        walletState: MutableValue<Any?>,
    ) {
        kind = 0
        this.session = timer
        this.status = status
        this.input = input
        this.wallet = wallet
        this.scopeOrContext = scope
        this.onDone = onDone
        this.walletState = walletState
    }

    override fun invoke(p1: Any?) {
        if (kind == 1) {
            handleNewPinKey(p1)
            return
        }
        handleUnlockKey(p1)
    }

    private fun handleUnlockKey(p1: Any?) {
        val ticket = session as CountdownTimer
        val coroutineScope = scopeOrContext as CoroutineScope
        val key = p1 as String
        // Keys are ignored while the countdown runs or while status is true, and status must hold
        // a Boolean in this mode.
        if (ticket.remaining() <= 0L && !(status.value as Boolean)) {
            // Backspace on an empty entry leaves it empty.
            input.value = if (key == "⌫") (input.value as String).dropLast(1)
            else if ((input.value as String).length < 4) {
                val updated = (input.value as String) + key
                // A fourth digit is submitted only when no vault lockout remains. Setting status
                // before launching blocks a second submission from later keys.
                if (updated.length == 4 && !(status.value as Boolean) && VaultStore.remainingLockMillis(wallet) <= 0L) {
                    status.value = true
                    coroutineScope.launch { PinVerifier(wallet, onDone, updated, input, ticket, walletState, status) }
                }
                // The fourth digit is stored even when it triggers verification; keys after it
                // leave the entry unchanged.
                updated
            } else input.value as String
        }
    }

    private fun handleNewPinKey(p1: Any?) {
        val session = session as Session
        val context = scopeOrContext as Context
        val key = p1 as String
        if (key == "⌫") {
            session.inviteInput = session.inviteInput.dropLast(1)
        } else if (session.inviteInput.length < 4) {
            session.inviteInput += key
            if (session.inviteInput.length == 4) {
                // inviteCode holds the first entry and inviteInput the confirming one.
                if (session.inviteInput == session.inviteCode) {
                    // both entries match: load the existing phrase, or create the vault with this PIN
                    val hasBackup = wallet.hasPhrase()
                    var loaded: LoadResult? = null
                    // Only loading or creating is guarded here; its exception message becomes the
                    // status.
                    val importError = runCatching {
                        if (hasBackup) {
                            loaded = DetailCardHelper.loadPhrase(wallet, session.walletAddress)
                        } else {
                            VaultStore.createVault(wallet, session.walletAddress, session.inviteCode)
                        }
                    }.exceptionOrNull()
                    // problem is non-null only when loadPhrase returned something other than
                    // LoadOk.
                    val problem = loaded?.takeIf { it != LoadOk }
                    if (importError != null) {
                        // show why and start the PIN entry over
                        status.value = importError.message ?: "Nothing was saved."
                        // Both entries are cleared so the user picks a new PIN from the first
                        // step.
                        session.inviteCode = ""; session.inviteInput = ""; input.value = "enter"
                    } else if (problem != null) {
                        status.value = loadErrorMessage(problem)
                        session.inviteCode = ""; session.inviteInput = ""; input.value = "enter"
                    } else if (hasBackup) {
                        DetailCardHelper.disconnectSession(session)
                        status.value = ""; resumeSession(session, wallet)
                    } else {
                        // new wallet: derive its addresses for the active account and save them
                        val doubles = WalletTransactions.deriveAddresses(wallet.getWalletInfo(wallet.activeWalletId())?.account ?: 0, session.walletAddress)
                        val eth = doubles.ethereum
                        walletState.value = doubles
                        session.referral.value = doubles
                        // A failure in unlockVault is ignored, and the flow still continues to the
                        // biometric step.
                        wallet.saveAddresses(eth, doubles.bitcoin, doubles.solana, doubles.ton, doubles.tron); runCatching {
                            unlockVault(wallet, eth)
                        }
                        // offer fingerprint unlock only where biometrics can authenticate;
                        // otherwise turn it off and finish
                        if (runCatching { com.google.firebase.messaging.g_2.p(context).h(255) == 0 }.getOrDefault(false)) {
                            input.value = "bio"
                        } else {
                            wallet.setBiometricEnabled(false)
                            onDone()
                        }
                        status.value = ""
                    }
                } else {
                    // the entries differ: start over
                    status.value = "PINs don't match — enter a new one."
                    session.inviteCode = ""; session.inviteInput = ""; input.value = "enter"
                }
            }
        }
    }
}
