/*
 * Bundles fifteen UI actions into one callable, where the mode picks the branch and fixes how the
 * three untyped slots are cast. Each secondary constructor places its arguments in the slots its
 * mode reads, and a wrong layout fails with ClassCastException. The branches build lists,
 * navigate, copy to the clipboard with haptic and toast feedback, write a preferences snapshot,
 * guard a swap request and simulate a Solana transaction. Modes 0, 1, 5 and 7 and the simulation
 * branch return a value; the rest return Unit.
 */
package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager as TextClipboard
import androidx.compose.ui.text.AnnotatedString
import app.swap.SimulationResult
import app.tx.SimulationRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap

internal class WalletActionTask2(
    private val subject: Any?,
    private val etherscanKey: Any?,
    private val onLock: Any?,
    private val mode: Int,
) : () -> Any? {
    /**
     * Puts the clipboard first, the context second and the value third, the layout that modes 8
     * and 9 read. The caller passes the mode.
     */
    constructor(clipboard: TextClipboard, value: Any?, context: Context, mode: Int) :
        this(clipboard, context, value, mode)

    /**
     * Mode 2 layout: vault, then session, then the continue callback.
     */
    constructor(session: Session, onContinue: () -> Unit, vault: VaultStore) :
        this(vault, session, onContinue, 2)

    /**
     * Mode 1 layout: hidden hashes first, orders second and rows third, matching that branch's
     * casts.
     */
    constructor(rows: State<List<TxRow>>, hiddenHashes: State<Set<String>>, orders: State<List<OrderInfo>>) :
        this(hiddenHashes, orders, rows, 1)

    constructor(context: Context, account: AddressEntry, copied: MutableState<Boolean>) :
        this(account, context, copied, 4)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val vault = subject as VaultStore
                val context = etherscanKey as Context
                val assets = onLock as State<List<WalletAsset>>
                // symbols from the vault history first, then the stored recent assets
                val recent = (vault.getHistory()
                    .mapNotNull { entry -> entry.substringBefore(" ").takeUnless { it.isBlank() } } +
                    AssetUtils.recentAssets(context))
                    .distinct()
                // Each symbol is matched case-insensitively against the current assets and
                // unmatched ones are dropped, and only then is the list cut to four. Example:
                // history "ETH 0.5" and "USDC 10" with recents SOL and DOGE gives ETH, USDC, SOL
                // and DOGE; if USDC is not held, it gives ETH, SOL and DOGE.
                return recent
                    .mapNotNull { symbol -> assets.value.firstOrNull { it.symbol.equals(symbol, ignoreCase = true) } }
                    .take(4)
            }
            1 -> {
                val scanResults = etherscanKey as State<List<OrderInfo>>
                val dataSource = onLock as State<List<TxRow>>
                val assets = subject as State<Set<String>>
                // Rows whose lowercased hash is in the hidden set are dropped, so that set must
                // hold lowercase hashes. Rows that matchesApproval pairs with any order are
                // dropped too. Terminal orders are then prepended, and Wallet.historyOrder sets
                // the final order.
                return dataSource.value
                    .filterNot { it.hash.lowercase() in assets.value }
                    .filterNot { tx -> scanResults.value.any { matchesApproval(tx, it) } }
                    .let { rows ->
                        scanResults.value.filter { it.terminal } + rows
                    }
                    .sortedWith(Wallet.historyOrder())
            }
            2 -> {
                val vault = subject as VaultStore
                val refreshScore = etherscanKey as Session
                val checked = onLock as () -> Unit
                // A visible password takes priority and runs the callback. Otherwise Welcome opens
                // only when there is neither a stored phrase nor an unlocked session, and every
                // other case opens home.
                if (refreshScore.isPasswordVisible) {
                    checked()
                } else if (!vault.hasPhrase() && !refreshScore.unlocked.value) {
                    refreshScore.navigate(Screen.Welcome)
                } else {
                    refreshScore.openHome()
                }
                return Unit
            }
            3 -> {
                val credential = subject as TextClipboard
                val status = etherscanKey as Session
                val description = onLock as MutableState<String?>
                val address = credential.getText()?.text
                // Any non-null clipboard text, even an empty one, becomes the wallet address and
                // clears the message state. No text leaves both unchanged.
                if (address != null) {
                    status.setWalletAddress(address)
                    description.value = null
                }
                return Unit
            }
            4 -> {
                val context = etherscanKey as Context
                val account = subject as AddressEntry
                val copied = onLock as MutableState<Boolean>
                // Uses the system clipboard with the label "Address". The !! throws if the service
                // is missing, before any feedback runs.
                context.getSystemService(ClipboardManager::class.java)!!
                    .setPrimaryClip(ClipData.newPlainText("Address", account.address))
                copied.value = true
                SwapApi.vibrateLight(context)
                WalletUtils2.showToast(context, "Address copied")
                return Unit
            }
            5 -> {
                val first = subject as String
                val second = etherscanKey as String
                val third = onLock as String
                // Any Exception becomes a Result carrying its message, or "attempt failed" when
                // the message is null, so the caller gets a value instead of a throw.
                return try {
                    SwapApi.requestSwapAttempt(first, second, third)
                } catch (e: Exception) {
                    Result(error = e.message ?: "attempt failed")
                }
            }
            6 -> {
                val costAlert = subject as SwapHighCost?
                val onConfirm = etherscanKey as () -> Unit
                val showWarning = onLock as MutableState<Boolean>
                // A cost alert only raises the warning; onConfirm runs only when there is no
                // alert.
                if (costAlert != null) {
                    showWarning.value = true
                } else {
                    onConfirm()
                }
                return Unit
            }
            7 -> {
                val first = subject as MutableState<Boolean>
                val second = etherscanKey as MutableState<Boolean>
                val third = onLock as MutableState<Boolean>
                // True only when the first two flags are off and the third is on; any other mix
                // gives false.
                return !first.value && !second.value && third.value
            }
            8 -> {
                val clipboard = subject as TextClipboard
                val hash = onLock as String
                val context = etherscanKey as Context
                clipboard.setText(AnnotatedString(hash))
                SwapApi.vibrateLight(context)
                WalletUtils2.showToast(context, "Transaction hash copied")
                return Unit
            }
            9 -> {
                val clipboard = subject as TextClipboard
                val recipient = onLock as Recipient
                val context = etherscanKey as Context
                clipboard.setText(AnnotatedString(recipient.address))
                SwapApi.vibrateLight(context)
                WalletUtils2.showToast(context, "Address copied")
                return Unit
            }
            10 -> {
                val vault = subject as VaultStore
                val keys = etherscanKey as ArrayList<String>
                val values = onLock as LinkedHashMap<String, Any?>
                // A key missing from the map maps to null and is therefore removed. Example: keys
                // a and b with a = "x" and b = true put a as a string and remove b, since only
                // String, Int and Long values are written.
                val snapshot = keys.associateWith { values[it] }
                val editor: SharedPreferences.Editor = vault.prefs.edit()
                for ((key, value) in snapshot) {
                    // Each write is wrapped on its own, so one failure does not stop the rest.
                    // Commit writes synchronously, and its failure is swallowed.
                    runCatching {
                        when (value) {
                            is String -> editor.putString(key, value)
                            is Int -> editor.putInt(key, value)
                            is Long -> editor.putLong(key, value)
                            else -> editor.remove(key)
                        }
                    }
                }
                runCatching { editor.commit() }
                return Unit
            }
            11 -> {
                val session = subject as Session
                val asset = etherscanKey as WalletAsset
                val chainId = onLock as String
                // Stored as symbol@chainId, for example "ETH@1", before the swap screen opens.
                session.swapSelection = asset.symbol + "@" + chainId
                session.navigate(Screen.Swap)
                return Unit
            }
            12 -> {
                val session = subject as Session
                val asset = etherscanKey as WalletAsset
                val variant = onLock as AssetVariant
                // Uses the same symbol@chainId form, with the chain taken from the variant, before
                // the receive screen opens.
                session.setInput(asset.symbol + "@" + variant.chainId)
                session.navigate(Screen.Receive)
                return Unit
            }
            13 -> {
                val session = subject as Session
                val order = etherscanKey as OrderInfo
                val rows = onLock as MutableState<List<TxRow>>
                // The source transaction is found by hash regardless of case; with no matching row
                // the amount is 0.0.
                val row = rows.value.firstOrNull { it.hash.equals(order.srcTx, ignoreCase = true) }
                val amount = row?.amount ?: 0.0
                session.openOrder(OrderDetails(order, false, amount))
                return Unit
            }
            else -> {
                val client = subject as SolanaRpcClient
                val transaction = etherscanKey as String
                val request = onLock as SimulationRequest
                val watch = request.watch
                val rpc = client.rpc
                val params = JSONArray().put(transaction)
                    .put(JSONObject().put("accounts", JSONObject().put("addresses", toJsonArray(watch))))
                // The RPC is called with the transaction followed by a config object whose
                // accounts entry lists the watched addresses.
                val response = rpc("simulateTransaction", params) as JSONObject?
                val result = response?.optJSONObject("value")?.let { value ->
                    val err = value.opt("err")
                    // An err that is present and not JSON null gives an error result with
                    // describeError's text. Otherwise the accounts are decoded against the watch
                    // list size. A missing response or value leaves the result null.
                    if (err != null && err != JSONObject.NULL) {
                        val describeError = client.describeError
                        SimulationResult("Transaction would fail: " + describeError(value, err.toString()), null)
                    } else {
                        SimulationResult(
                            null,
                            SolanaRpcClient.decodeAccounts(value.optJSONArray("accounts"), watch.size),
                        )
                    }
                }
                // a result without error counts only when every watched account came back
                if (result != null) {
                    val accounts = result.accounts
                    // An error result is always returned. Otherwise the accounts must exist and
                    // match the watch size, and either the watch and required lists have the same
                    // size or the first account is non-null. Example: 3 watched, 2 required and
                    // accounts [null, a, b] gives null.
                    if (result.error != null || accounts != null && accounts.size == watch.size &&
                        (watch.size == request.required.size || accounts.firstOrNull() != null)
                    ) {
                        return result
                    }
                }
                return null
            }
        }
    }
}
