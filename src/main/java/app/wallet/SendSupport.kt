package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

// What SendTransaction and TransactionSender call, as their calls (and SwapAction's
// recordSigning call) read.

/** One signing the app made (TransactionSender reads its id): its chain, what it moved, to whom, and once broadcast its hash. */
data class SigningRecord(
    val id: String,
    val chain: String,
    val route: String,
    val amount: String,
    val to: String,
    val hash: String,
    val sentAt: Long,
    val failed: Boolean,
)

/** Guards the read-modify-write of the vault's history list (TransactionSender, OrderHistoryAction). */
val historyLock = Any()

/** Guards the read-modify-write of the pending list. */
val pendingLock = Any()

/**
 * The pending sends live in this private preferences file as one JSON array under the key "list".
 */
private const val PENDING_PREFS = "pending-transactions"

fun loadPendingTransactions(context: Context): ArrayList<SigningRecord> {
    val text = context.getSharedPreferences(PENDING_PREFS, Context.MODE_PRIVATE).getString("list", "[]") ?: "[]"
    val list = ArrayList<SigningRecord>()
    // Stored text that is not a JSON array reads as an empty list, and a missing entry reads as
    // "[]".
    val array = runCatching { JSONArray(text) }.getOrDefault(JSONArray())
    for (i in 0 until array.length()) {
        val o = array.getJSONObject(i)
        list += SigningRecord(
            o.optString("id"), o.optString("chain"), o.optString("route"), o.optString("amount"),
            o.optString("to"), o.optString("hash"), o.optLong("sentAt"), o.optBoolean("failed"),
        )
    }
    return list
}

fun savePendingTransactions(context: Context, list: List<SigningRecord>) {
    val array = JSONArray()
    for (p in list) {
        array.put(
            JSONObject().put("id", p.id).put("chain", p.chain).put("route", p.route).put("amount", p.amount)
                .put("to", p.to).put("hash", p.hash).put("sentAt", p.sentAt).put("failed", p.failed),
        )
    }
    // commit() writes before it returns, so once the caller releases pendingLock the next load
    // reads this list.
    context.getSharedPreferences(PENDING_PREFS, Context.MODE_PRIVATE).edit().putString("list", array.toString()).commit()
}

/**
 * Load, change and save happen under pendingLock, so two updates cannot each save over the other's
 * change. An id not in the list changes nothing, though the list is still written again.
 */
private fun updatePending(context: Context, id: String, change: (SigningRecord) -> SigningRecord) {
    synchronized(pendingLock) {
        savePendingTransactions(context, loadPendingTransactions(context).map { if (it.id == id) change(it) else it })
    }
}

/** Records a signing before it is broadcast; the id it returns names it from then on. */
fun recordSigning(context: Context, wallet: String, route: String, amountText: String, to: String): String {
    // The record starts with an empty hash and a sentAt of 0. savePendingTransaction fills them in
    // once the signing is broadcast.
    val id = java.util.UUID.randomUUID().toString()
    synchronized(pendingLock) {
        savePendingTransactions(context, loadPendingTransactions(context) + SigningRecord(id, wallet, route, amountText, to, "", 0L, false))
    }
    return id
}

/** The signing [id] was broadcast as [hash] (at [sentAt], or now when 0). */
fun savePendingTransaction(context: Context, id: String, hash: String, sentAt: Long) =
    updatePending(context, id) { it.copy(hash = hash, sentAt = if (sentAt > 0L) sentAt else System.currentTimeMillis()) }

fun markPendingFailed(context: Context, id: String) = updatePending(context, id) { it.copy(failed = true) }

/** The waits between receipt polls; after the sixth the last one repeats. */
val pollDelays = longArrayOf(1500L, 3000L, 5000L, 8000L, 10000L, 15000L)

/** Waits between receipt polls of a send. */
object TxWatcher {
    /** Waits [delayMs]; true when by then [hash] is no longer a pending send (another check settled it). */
    suspend fun waitFor(hash: String, delayMs: Long): Boolean {
        delay(delayMs)
        // Without an app context the answer is false, so the polling goes on. A hash with no
        // record, or with only a failed one, counts as settled.
        return runCatching { space.pulzz.app.PulzzApp.appContext }.getOrNull()?.let { context ->
            synchronized(pendingLock) { loadPendingTransactions(context).none { it.hash == hash && !it.failed } }
        } ?: false
    }
}

/** The wallet that signs must be the one whose addresses the screen shows. */
fun verifyRoute(addresses: Addresses?, wallet: WalletHandle) {
    // Addresses are compared ignoring case, so checksummed and lower-case forms of one address
    // match. No addresses at all counts as a change.
    if (addresses == null || !WalletTransactions.addressesOf(wallet).ethereum.equals(addresses.ethereum, ignoreCase = true)) {
        throw WalletChangedException()
    }
}

/** Sends are listed in the vault's history while it holds a wallet. */
fun VaultStore.isHistoryEnabled(): Boolean = haveWallet()

/** The objects of [json]'s array [key] (TxHistory.jsonList); none when it is missing. */
fun jsonList(json: JSONObject, key: String): List<JSONObject> {
    val array = json.optJSONArray(key) ?: return emptyList()
    // Entries that are not objects are skipped.
    return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
}

/** A request the app acts on for the wallet (a payment request is a [Send]). */
abstract class WalletActionRequest
