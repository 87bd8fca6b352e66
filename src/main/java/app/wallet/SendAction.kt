/*
 * Handles one input event for one of two screens, chosen by the constructor that built it: mode 0
 * receives a picked asset, and mode 1 receives a keypad key for a PIN. Each constructor fills only
 * the fields its mode reads, so the fields of the other mode stay null. Both modes work by writing
 * shared Compose state, and both can start a coroutine on the given scope. Mode 0 returns that
 * Job, while mode 1 always returns Unit.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class SendAction : (Any?) -> Any? {
    private val mode: Int

    private var wallet: Session? = null
    private var guard: SoftwareKeyboardController? = null
    private var target: ((WalletAsset, Any?) -> Unit)? = null
    private var context: Context? = null
    private var onResult: ((Boolean) -> Unit)? = null
    private var scope: CoroutineScope? = null
    private var selection: MutableState<Any?>? = null
    private var pinInput: MutableState<Any?>? = null
    private var sending: MutableState<Any?>? = null

    private var countdown: MutableLongState? = null
    private var vault: VaultStore? = null
    private var hintState: MutableIntState? = null
    private var errorState: MutableState<Any?>? = null

    constructor(wallet: Session, guard: SoftwareKeyboardController?, target: (WalletAsset, Any?) -> Unit, context: Context, onResult: (Boolean) -> Unit, scope: CoroutineScope, selection: MutableState<Any?>, pinInput: MutableState<Any?>, sending: MutableState<Any?>) {
        mode = 0
        this.wallet = wallet
        this.guard = guard
        this.target = target
        this.context = context
        this.onResult = onResult
        this.scope = scope
        this.selection = selection
        this.pinInput = pinInput
        this.sending = sending
    }

    constructor(countdown: MutableLongState, selection: MutableState<Any?>, pinInput: MutableState<Any?>, vault: VaultStore, wallet: Session, scope: CoroutineScope, sending: MutableState<Any?>, hintState: MutableIntState, errorState: MutableState<Any?>) {
        mode = 1
        this.countdown = countdown
        this.selection = selection
        this.pinInput = pinInput
        this.vault = vault
        this.wallet = wallet
        this.scope = scope
        this.sending = sending
        this.hintState = hintState
        this.errorState = errorState
    }

    override operator fun invoke(param: Any?): Any? {
        if (mode == 0) {
            val asset = param as WalletAsset
            val symbol = asset.symbol
            // The networks holding the asset are looked up by its cgId, falling back to the
            // asset's own variants when the map has no entry. The count then picks the branch
            // below.
            val wallets = wallet!!.networksByCgId()[asset.cgId] ?: asset.variants
            val n = wallets.size
            // A single network needs no choice: the asset goes to target with that network, is
            // saved as recent, onResult gets false, and selection and pinInput are reset.
            if (n == 1) {
                guard?.let { it.hide() }
                target!!.invoke(asset, wallets[0])
                AssetUtils.saveRecentAsset(context!!, symbol)
                onResult!!.invoke(false)
                selection!!.value = null
                pinInput!!.value = ""
                return Unit
            }
            // When there are no networks but the cgId is non-blank, a background lookup is
            // started, and sending goes back to false when it finishes.
            if (wallets.isEmpty() && !asset.cgId.isBlank()) {
                // Only one lookup runs at a time; otherwise fall through to the hint below.
                if (!(sending!!.value as Boolean)) {
                    sending!!.value = true
                    return launchSendTask(asset)
                }
            }
            if (wallets.isEmpty()) {
                wallet!!.hint = "$symbol is not available on supported networks."
                return Unit
            }
            // With two or more networks, for example three, the asset is only stored in selection.
            selection!!.value = asset
            return Unit
        } else {
            val key = param as String
            // In this mode selection holds a Boolean busy flag, not an asset. Keys are ignored
            // while countdown is above zero or a check is running.
            if (countdown!!.longValue <= 0L) {
                if (!(selection!!.value as Boolean)) {
                    val updated: String
                    if (key == "⌫") {
                        updated = (pinInput!!.value as String).dropLast(1)
                    } else if ((pinInput!!.value as String).length < 4) {
                        updated = (pinInput!!.value as String) + key
                        // Verification starts only when the vault lock has no time remaining. The
                        // number from the incremented attempt counter goes to pinVerify together
                        // with the states it updates.
                        if (updated.length == 4 && !(selection!!.value as Boolean) && VaultStore.remainingLockMillis(vault!!) <= 0L) {
                            selection!!.value = true
                            wallet!!.started = true
                            val attemptIndex = (wallet!!.lock.issued as AtomicInteger).incrementAndGet()
                            @Suppress("UNCHECKED_CAST")
                            scope!!.launch { pinVerify(scope!!, vault!!, wallet!!, attemptIndex, updated, sending as MutableState<Boolean>, pinInput as MutableState<String>, hintState!!, countdown!!, errorState as MutableState<String?>, selection as MutableState<Boolean>) }
                        }
                    } else {
                        updated = pinInput!!.value as String
                    }
                    pinInput!!.value = updated
                }
            }
            return Unit
        }
    }

    /**
     * Returns the launched Job. It repeats the lookup from invoke, hides the keyboard, then either
     * sets the unavailable hint or stores the asset in selection, and clears sending at the end.
     */
    private fun launchSendTask(asset: WalletAsset): Job {
        return scope!!.launch {
            val resolved = SendAction.resolveHoldings(wallet!!, asset)
            val symbol = asset.symbol
            guard?.let { it.hide() }
            if (resolved.isEmpty()) {
                wallet!!.hint = "$symbol is not available on supported networks."
            } else {
                selection!!.value = asset
            }
            sending!!.value = false
        }
    }

    companion object {
        suspend fun resolveHoldings(wallet: Session, asset: WalletAsset): List<AssetVariant> {
            return wallet.networksByCgId()[asset.cgId] ?: asset.variants
        }
    }
}
