/*
 * Bundles a numeric kind with two untyped values into a zero-argument callable, so one class can
 * stand in for many different UI callbacks. Each call switches on kind and casts payload and arg
 * to the types that branch expects. It then either changes session state, preferences,
 * clipboard-driven fields or system services, or computes and returns a value. Branches that only
 * act return Unit. Kinds 8, 16, 17 and the default branch return a sorted list, an index or null,
 * a pager snapshot, or decoded accounts.
 */
package app.wallet

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import app.swap.DeletionProgress
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * If kind does not match the supplied payload or arg, the mismatch shows up as a
 * ClassCastException when invoke runs, not when the object is built.
 */
class ActionDispatcher2(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val arg: Any?,
) : () -> Any? {

    /**
     * Always builds kind 16, with payload as the candidate address list and arg as the lazy source
     * of slot addresses; owner only selects this overload.
     */
    constructor(owner: VaultStore, payload: ArrayList<String>?, arg: () -> List<String>) : this(16, payload, arg)

    /**
     * Moves session into payload and keeps arg as arg, matching how the session-based branches
     * cast them.
     */
    constructor(arg: Any?, session: Session, kind: Int) : this(kind, session, arg)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> (payload as Session).openTransaction(arg as TxRow)
            1 -> {
                val ctx = arg as Context
                // Kinds 1 and 2 both go through authenticate with a prompt label, and the second
                // lambda passes its argument to WalletConnectManager.reportError.
                authenticate(ctx, SessionApprovalTask(payload as SessionProposalInfo, 2), { WalletConnectManager.reportError(it) }, "Connect wallet")
            }
            2 -> {
                val ctx = arg as Context
                authenticate(ctx, { (payload as SessionRequestInfo).sign(ctx) }, { WalletConnectManager.reportError(it) }, "Sign message")
            }
            // The callback receives false first, and the held state value is cleared after it.
            3 -> {
                (payload as (Boolean) -> Unit).invoke(false)
                (arg as MutableState<Any?>).value = null
            }
            4 -> {
                // Starts the session tasks only while the deletion progress reports idle.
                if (!(arg as DeletionProgress).isBusy()) {
                    ApiClient.refresh(payload as Session)
                }
            }
            5 -> (payload as Session).navigate(arg as Screen)
            6 -> {
                val content = payload as ClipboardManager
                val onResult = arg as (String) -> Unit
                // An empty clipboard ends the branch with Unit, and onResult is not called.
                val peerId = content.getText()?.text ?: return Unit
                onResult(peerId)
            }
            7 -> {
                (arg as MutableState<String>).value = payload as String
            }
            8 -> {
                val query = payload as State<String>
                val rows = arg as State<List<Triple<WalletAsset, Double, Double>>>
                // Trimmed and lowercased query; a blank query matches every row.
                val needle = query.value.trim().lowercase()
                val matched = rows.value.filter {
                    needle.isEmpty() || it.first.symbol.contains(needle, true) || it.first.name.contains(needle, true)
                }
                // Search results are sorted as a whole; otherwise pinned unheld majors come before held tokens.
                return if (needle.isNotEmpty()) {
                    // Rows are (asset, balance, price), so the key is fiat value. Ties fall back
                    // to symbol order; for example, two rows worth 0.0 come out as ADA before XRP.
                    matched.sortedWith(compareByDescending<Triple<WalletAsset, Double, Double>> { it.second * it.third }.thenBy { it.first.symbol })
                } else {
                    val held = matched.filter { it.second > 0.0 }
                    var heldSorted = held.sortedWith(compareByDescending { it.second * it.third })
                    val pinned = listOf("BTC", "ETH", "SOL", "BNB", "TON", "USDT", "USDC")
                    val unheld = matched.filter { it.second <= 0.0 }
                    // Only pinned majors that are not held are kept, in pinned-list order; other
                    // unheld rows are left out of the unsearched list.
                    val pinnedRows = pinned.mapNotNull { symbol -> unheld.firstOrNull { it.first.symbol == symbol } }
                    if (!DustPreference.showSmall.value) {
                        heldSorted = heldSorted.filterNot {
                            val balance = it.second
                            val price = it.third
                            // Rows with a zero balance or zero price are never dropped as dust
                            // here.
                            balance > 0.0 && price > 0.0 && isDust(balance * price)
                        }
                    }
                    // Example: with BTC unheld, ETH held at 2 × 3000 = 6000 and SOL held at 10 ×
                    // 150 = 1500, the result is BTC, ETH, SOL.
                    pinnedRows + heldSorted
                }
            }
            9 -> {
                val hapticView = payload as View
                val onInput = arg as (String) -> Unit
                val context = hapticView.context
                // Reads the system haptic setting lazily. A missing key counts as enabled, and any
                // failure also yields true.
                val appSettings = { runCatching { Settings.System.getInt(context.contentResolver, "haptic_feedback_enabled", 1) != 0 }.getOrDefault(true) }
                // A 20 ms one-shot at default amplitude; any exception from the service or the
                // vibrate call is swallowed.
                val vibrator = { runCatching { context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)) } }
                // Fall back to the vibrator when the view gives no haptic feedback.
                if (!hapticView.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP) && appSettings.invoke() as Boolean) {
                    vibrator.invoke()
                }
                // The input string is delivered whether or not any feedback ran.
                onInput.invoke("\u232b")
            }
            10 -> {
                val prefs = arg as SharedPreferences
                val session = payload as Session
                // Kinds 10 and 11 both record receive_hint_shown as true. Kind 10 then opens the
                // phrase screen, while kind 11 only hides the hint in place.
                prefs.edit().putBoolean("receive_hint_shown", true).apply()
                session.navigate(Screen.Phrase)
            }
            11 -> {
                val prefs = payload as SharedPreferences
                val showHint = arg as MutableState<Boolean>
                prefs.edit().putBoolean("receive_hint_shown", true).apply()
                showHint.value = false
            }
            12 -> {
                val queued = arg as ClipboardManager
                val session = payload as Session
                // Clipboard text is trimmed before it becomes the recipient; an empty clipboard
                // leaves the recipient unchanged.
                val recipient = queued.getText()?.text?.trim() ?: return Unit
                session.recipient.value = recipient
            }
            13 -> {
                val state = payload as ClipboardManager
                val address = arg as MutableState<String>
                val editing = state.getText() ?: return Unit
                val scanned = editing.text.trim()
                address.value = scanned
            }
            14 -> {
                val onSelect = payload as (SwapToken) -> Unit
                val entry = arg as RemoteTokenHit
                // Copies the remote hit field by field, turning its chain into a chain id through
                // TokenCatalog.
                onSelect.invoke(
                    SwapToken(
                        entry.symbol,
                        entry.name,
                        entry.address,
                        entry.decimals,
                        TokenCatalog.chainIdOf(entry.chain),
                        entry.logo,
                    ),
                )
            }
            15 -> {
                val req = arg as WalletRequest
                val session = payload as Session
                // A send request fills in the selected asset and recipient before navigating,
                // while a swap only stores the pending request.
                if (req is SendRequest) {
                    session.selectedAssetKey.value = req.asset
                    session.recipient.value = req.recipient
                    session.pendingRequest = req
                    session.navigate(Screen.Send)
                } else if (req is SwapRequest) {
                    session.pendingRequest = req
                    session.navigate(Screen.Swap)
                } else {
                    // Any other WalletRequest type throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
            16 -> {
                val tt = payload as List<String>?
                val slotAddresses = arg as () -> List<String>
                // Index of the first candidate address found among the slot addresses, or null.
                return runCatching {
                    // Each candidate is trimmed, and strings that are not EVM addresses are
                    // skipped before lookup; the first non-null lookup wins. A null candidate
                    // list, or any exception while reading slots or matching, yields null.
                    val slotEthAddresses = slotAddresses()
                    (tt ?: emptyList()).firstNotNullOfOrNull { candidate ->
                        candidate.trim().takeIf { isEvmAddress(it) }?.let { WalletRequest.slotIndexOf(it, slotEthAddresses) }
                    }
                }.getOrNull()
            }
            17 -> {
                val page = payload as State<*>
                val pager = arg as PagerState
                val current = page.value as PagerModel
                // Takes a snapshot: settledPage and isScrollInProgress are read once, so later
                // scrolls do not change the returned PagerView.
                return PagerView(
                    current.walletIds,
                    current.activeWalletId,
                    pager.settledPage,
                    pager.isScrollInProgress,
                )
            }
            18 -> {
                val ctx = payload as Context
                val showLogoutConfirm = arg as MutableState<*>
                // The first lambda shows the logout confirmation, and the second shows its
                // argument as a short toast.
                authenticate(ctx, { (showLogoutConfirm as MutableState<Boolean>).value = true }, { Toast.makeText(ctx, it, Toast.LENGTH_SHORT).show() }, "Log out")
            }
            19 -> {
                val sourceIntent = payload as VaultStore
                val spinner = arg as MutableState<Boolean>
                // Turns biometrics on in the vault and raises the spinner flag that the caller's
                // UI observes.
                sourceIntent.setBiometricEnabled(true)
                spinner.value = true
            }
            20 -> {
                val context = payload as Context
                val text = arg as String
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", text)
                // Wrapping the intent in a chooser makes the system show a share sheet titled
                // Share invite.
                context.startActivity(Intent.createChooser(intent, "Share invite"))
            }
            21 -> {
                val context = arg as Context
                val session = payload as Session
                // The vault wipe and the clearing of pending transactions both run while holding
                // stateLock, so other code that takes the same lock never runs between them.
                synchronized(stateLock) {
                    VaultStore(context).wipe()
                    savePendingTransactions(context, emptyList())
                }
                resetSession(session)
                // The watch flags are written only after the session has been reset.
                context.getSharedPreferences("pulzz-watch", 0).edit().putBoolean("wallet-present", false).apply()
                // Unregistration runs on AppScope with the application context, which outlives the
                // calling screen; push-unregistered is set to false before the coroutine starts.
                val applicationContext = context.applicationContext!!
                applicationContext.getSharedPreferences("pulzz-watch", 0).edit()
                    .putBoolean("push-unregistered", false).apply()
                AppScope.scope.launch { pushUnregisterCoroutine(applicationContext) }
            }
            else -> {
                val method = payload as SolanaRpcClient
                // Keys come from a Ref holder, so the branch reads whatever list the holder
                // contains at call time.
                val keys = (arg as kotlin.jvm.internal.Ref.ObjectRef<*>).element as ArrayList<String>
                val rpc = method.rpc
                // Builds params for the Solana getMultipleAccounts call: the key array, then an
                // options object asking for base64 encoding at confirmed commitment.
                val params = JSONArray()
                    .put(JSONArray(keys))
                    .put(JSONObject().put("encoding", "base64").put("commitment", "confirmed"))
                val response = rpc.invoke("getMultipleAccounts", params) as JSONObject?
                val decoded = if (response == null) {
                    null
                } else {
                    SolanaRpcClient.decodeAccounts(response.optJSONArray("value"), keys.size)
                }
                // Returns null for a null response or for a decoded list whose length differs from
                // keys, so a non-null result lines up with keys by position.
                return if (decoded != null && decoded.size == keys.size) decoded else null
            }
        }
        // Every branch without its own return ends here with Unit.
        return Unit
    }
}
