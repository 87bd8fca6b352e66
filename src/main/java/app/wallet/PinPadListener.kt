package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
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
     * kind 1 holds AppState and Context; kind 0 holds MutableLongState and CoroutineScope. The casts
     * below depend on this pairing.
     */
    val kind: Int
    val session: Any
    val wallet: VaultStore
    val scopeOrContext: Any
    val onDone: () -> Unit
    val status: MutableState<Any?>
    val input: MutableState<Any?>
    val walletState: MutableState<Any?>

    constructor(
        session: Session,
        wallet: VaultStore,
        context: Context,
        onDone: () -> Unit,
        status: MutableState<Any?>,
        input: MutableState<Any?>,
        walletState: MutableState<Any?>,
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
        timer: MutableLongState,
        status: MutableState<Any?>,
        input: MutableState<Any?>,
        wallet: VaultStore,
        scope: CoroutineScope,
        onDone: () -> Unit,
        walletState: MutableState<Any?>,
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
        val ticket = session as MutableLongState
        val coroutineScope = scopeOrContext as CoroutineScope
        val key = p1 as String
        // Keys are ignored while the countdown runs or while status is true, and status must hold
        // a Boolean in this mode.
        if (ticket.longValue <= 0L && !(status.value as Boolean)) {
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
            session.pinConfirm = session.pinConfirm.dropLast(1)
        } else if (session.pinConfirm.length < 4) {
            session.pinConfirm += key
            if (session.pinConfirm.length == 4) {
                // pin holds the first entry and pinConfirm the confirming one.
                if (session.pinConfirm == session.pin) {
                    // both entries match: load the existing phrase, or create the vault with this PIN
                    val hasBackup = wallet.hasPhrase()
                    var loaded: Marker? = null
                    // Only loading or creating is guarded here; its exception message becomes the
                    // status.
                    val importError = runCatching {
                        if (hasBackup) {
                            loaded = loadPhrase(wallet, session.mnemonic.value)
                        } else {
                            VaultStore.createVault(wallet, session.mnemonic.value, session.pin)
                        }
                    }.exceptionOrNull()
                    // problem is non-null only when loadPhrase returned something other than
                    // Sentinel.first.
                    val problem = loaded?.takeIf { it != Sentinel.first }
                    if (importError != null) {
                        // show why and start the PIN entry over
                        status.value = importError.message ?: "Nothing was saved."
                        // Both entries are cleared so the user picks a new PIN from the first
                        // step.
                        session.pin = ""; session.pinConfirm = ""; input.value = "enter"
                    } else if (problem != null) {
                        status.value = importResultMessage(problem)
                        session.pin = ""; session.pinConfirm = ""; input.value = "enter"
                    } else if (hasBackup) {
                        disconnectSession(session)
                        status.value = ""; resumeSession(session, wallet)
                    } else {
                        // new wallet: derive its addresses for the active account and save them
                        val doubles = WalletTransactions.deriveAddresses(wallet.getWalletInfo(wallet.activeWalletId())?.account ?: 0, session.mnemonic.value)
                        val eth = doubles.ethereum
                        walletState.value = doubles
                        session.openAddresses.value = doubles
                        // A failure in unlockVault is ignored, and the flow still continues to the
                        // biometric step.
                        wallet.saveAddresses(eth, doubles.bitcoin, doubles.solana, doubles.ton, doubles.tron); runCatching {
                            unlockVault(wallet, eth)
                        }
                        // offer fingerprint unlock only where biometrics can authenticate;
                        // otherwise turn it off and finish
                        if (runCatching { androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS }.getOrDefault(false)) {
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
                    session.pin = ""; session.pinConfirm = ""; input.value = "enter"
                }
            }
        }
    }
}
