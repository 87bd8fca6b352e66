/*
 * Packs several unrelated callbacks into one Function1, picked by the integer action. The
 * callbacks approve a deletion flow, resolve a pending transaction's status, clear WalletConnect
 * state after a session approval or error, and set accessibility semantics. Each branch casts the
 * input to the type it expects, and the constructor string changes role by branch: base URL,
 * approval argument, WalletConnect key or description text. Status resolution runs three lookups
 * in turn: the swap status service, then a provider lookup limited by the cooldown in
 * statusCooldown, then a chain-specific query. It answers "confirmed", "failed", "pending" or
 * "unknown".
 */
package app.wallet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import app.swap.DeletionFlow
import com.valtatix.walletkit.client.Wallet
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

internal class SwapActionHandler(private val baseState: String, private val action: Int) : Function1<Any?, Any?> {

    // The manager is accepted by this variant but never read.
    constructor(manager: WalletConnectManager, baseState: String, action: Int) : this(baseState, action)

    override fun invoke(input: Any?): Any? {
        // Any action outside 0 to 4 falls to the final branch, which sets wallet-switch semantics.
        return when (action) {
            0 -> {
                (input as DeletionFlow).approve(baseState)
            }
            1 -> {
                val entry = input as PendingTransaction
                val cooldown = statusCooldown
                // A blank swap id skips the swap service. A failed request or an unrecognised
                // status yields null and also falls through to the hash checks.
                if (!entry.swapId.isBlank()) {
                    val id = entry.swapId
                    val tracked = runCatching {
                        // The install id is added only when non-blank and is form-encoded, so "a
                        // b" becomes "&install_id=a+b".
                        val installParam = if (SwapApi.installId.isBlank()) {
                            ""
                        } else {
                            "&install_id=" + URLEncoder.encode(SwapApi.installId, "UTF-8")
                        }
                        val body = ApiClient.httpGet(20000, baseState + "/swap/v2/status?id=" + id + installParam)
                        // "refunded" counts as failed, and the three in-progress states all map to
                        // pending. Any other status gives null so that later checks run.
                        when (JSONObject(body).optString("status")) {
                            "completed" -> "confirmed"
                            "failed", "refunded" -> "failed"
                            "pending", "source_confirmed", "bridging" -> "pending"
                            else -> null
                        }
                    }.getOrNull()
                    if (tracked != null) {
                        return tracked
                    }
                }
                // With no transaction hash either, the result is "unknown".
                if (!entry.txHash.isBlank()) {
                    val now = System.currentTimeMillis()
                    // A since of 0 means no cooldown. A now earlier than since ends the cooldown
                    // at once. With since at 1,000,000, a now of 1,300,000 skips the lookup
                    // (300,000 < 600,000), and 1,600,000 runs it.
                    val since = cooldown.since
                    // After a RateLimitException the provider lookup is skipped for ten minutes.
                    if (since == 0L || now < since || now - since >= 600000L) {
                        val provider = try {
                            fetchProviderStatus(entry, baseState)
                        } catch (e: RateLimitException) {
                            // Only a rate limit starts the cooldown; other errors give null and
                            // leave it unchanged.
                            cooldown.since = System.currentTimeMillis()
                            null
                        } catch (e: Throwable) {
                            null
                        }
                        if (provider != null) {
                            // A successful provider answer clears the cooldown. A null answer
                            // falls through to the chain query.
                            cooldown.since = 0L
                            return provider
                        }
                    }
                    // A network or parse error in these queries yields "unknown", as does any
                    // chain not listed.
                    return runCatching {
                        when (entry.chain) {
                            "eth", "base", "op", "arb", "bsc" -> {
                                val receipt = ApiClient.httpGet(20000, baseState + "/eth/receipt?hash=" + entry.txHash
                                        + "&net=main&chain=" + entry.chain)
                                // A receipt status of "0x1" is success and "0x0" is failure.
                                // Anything else, including a missing receipt, stays pending.
                                when (JSONObject(receipt).optString("status")) {
                                    "0x1" -> "confirmed"
                                    "0x0" -> "failed"
                                    else -> "pending"
                                }
                            }
                            "btc" -> {
                                val body = ApiClient.httpGet(20000, baseState + "/tx/status?chain=btc&hash=" + entry.txHash + "&net=main")
                                when (JSONObject(body).optString("status")) {
                                    "confirmed" -> "confirmed"
                                    "failed" -> "failed"
                                    else -> "pending"
                                }
                            }
                            "sol" -> {
                                val rpcUrl = baseState + "/solana/rpc"
                                // searchTransactionHistory asks the node to look beyond recent
                                // signatures, so older transactions are still found.
                                val request = JSONObject().put("method", "getSignatureStatuses")
                                    .put("params", JSONArray().put(JSONArray().put(entry.txHash))
                                        .put(JSONObject().put("searchTransactionHistory", true)))
                                    .put("net", "main").toString()
                                val response = ApiClient.post(rpcUrl, request)
                                val value = JSONObject(response).optJSONArray("value")?.opt(0)
                                // A missing or JSON null entry means the signature is unknown. It
                                // counts as failed only once the current block height exceeds a
                                // positive lastValidBlockHeight.
                                if (value != null && value != JSONObject.NULL) {
                                    // A non-null err means failed. A "processed"
                                    // confirmationStatus stays pending until it reaches confirmed
                                    // or finalized.
                                    if (value is JSONObject && value.opt("err") != null
                                            && value.opt("err") != JSONObject.NULL) {
                                        "failed"
                                    } else if (value is JSONObject && setOf("confirmed", "finalized")
                                            .contains(value.optString("confirmationStatus"))) {
                                        "confirmed"
                                    } else {
                                        "pending"
                                    }
                                } else if (entry.lastValidBlockHeight > 0L
                                        && solanaBlockHeight(baseState) > entry.lastValidBlockHeight) {
                                    // The signature is unknown and its block height has passed.
                                    "failed"
                                } else {
                                    "pending"
                                }
                            }
                            else -> "unknown"
                        }
                    }.getOrDefault("unknown")
                }
                "unknown"
            }
            2 -> {
                input as Wallet.Params.SessionApprove
                // The input is only type-checked. Unit is returned because the Function1 must
                // return a value.
                WalletConnectManager.forgetHandled(baseState)
                Unit
            }
            3 -> {
                val pending = input as Wallet.Model.Error
                WalletConnectManager.forgetHandled(baseState)
                val message = pending.throwable.message
                // A fixed message stands in when the throwable carries no message.
                WalletConnectManager.reportError(if (message == null) "Could not approve the session." else message)
                Unit
            }
            4 -> {
                input as SemanticsPropertyReceiver
                // Here baseState is the text read out for the element.
                input.contentDescription = baseState
                Unit
            }
            else -> {
                input as SemanticsPropertyReceiver
                input.contentDescription = "Switch wallet"
                // Here baseState is the state read out, while the description stays fixed.
                input.stateDescription = baseState
                Unit
            }
        }
    }
}
