/*
 * Requests a swap build for a quote and turns the JSON reply into a BuildResult of signable
 * actions plus a verification block. build posts the quote id, wallet, slippage in basis points
 * and an optional destination wallet. It returns an error Result on a missing body, unparseable
 * JSON, an "error" field, or no usable actions. Each action object is mapped to one action type by
 * substring matching on its kind. Each field is read from the first non-blank of several
 * alternative keys. The slippage state is read once per call, so the value current at build time
 * is the one sent.
 */
package app.wallet

import androidx.compose.runtime.State
import app.swap.BtcSend
import app.swap.Describable
import app.swap.Eip712
import app.swap.EvmApproval
import app.swap.EvmCall
import app.swap.SolanaTx
import app.swap.SwapQuoteModel
import app.swap.SwapVerifyBlock
import app.swap.TonMessage
import app.swap.TrxCall
import org.json.JSONObject

class SwapBuildTask(
    private val quote: SwapQuoteModel,
    private val wallet: String,
    private val dstWallet: String,
    private val slippageBps: State<Number>,
) {
    /**
     * Suspends for the network request; a JSON parse failure is caught and returned as an error
     * Result instead of being thrown.
     */
    suspend fun build(): Result<BuildResult> {
        val body = JSONObject()
            .put("quote_id", quote.quoteId)
            .put("wallet", wallet)
            .put("slippage_bps", slippageBps.value.toInt())
            .put("mode", "build")
        // A blank or whitespace-only dstWallet leaves the key out of the request entirely.
        if (!dstWallet.isBlank()) {
            body.put("dst_wallet", dstWallet)
        }
        val res = SwapApi.postRequest("/swap/v2/build", body.toString())
        // A reply without a text body is turned into an error Result by SwapApi.errorFromResponse.
        val buildText = res.text ?: return SwapApi.errorFromResponse(res)
        val buildJson = try {
            JSONObject(buildText)
        } catch (e: Throwable) {
            return Result(error = "bad build reply")
        }
        // An "error" key takes precedence even when actions are also present in the reply.
        if (buildJson.has("error")) {
            return Result(error = buildJson.optString("error"))
        }
        // verify is optional; when it is absent, a default SwapVerifyBlock is used further down.
        val verifyJson = buildJson.optJSONObject("verify")
        // Falls back to unsigned_actions, and the build fails if neither key holds an array.
        val actionsArr = buildJson.optJSONArray("actions")
            ?: buildJson.optJSONArray("unsigned_actions")
            ?: return Result(error = "build has no actions")
        val actions = ArrayList<Describable>()
        for (i in 0 until actionsArr.length()) {
            val actionObj = actionsArr.optJSONObject(i)
            // Entries that are not objects are skipped rather than failing the whole build.
            val action: Describable? = if (actionObj == null) {
                null
            } else {
                val kind = SwapApi.firstNonBlankString(actionObj, "kind", "type", "action")
                // chain_id wins over chainId, and when both are missing the value is 0.
                val chainId = actionObj.optLong("chain_id", actionObj.optLong("chainId", 0))
                // Order matters: the first matching substring decides the type, so a kind
                // containing both "approval" and "solana" becomes an approval, and any unmatched
                // kind becomes a generic EVM call.
                when {
                    kind.contains("approval") -> EvmApproval(
                        chainId,
                        SwapApi.firstNonBlankString(actionObj, "token", "to", "token_address", "asset"),
                        SwapApi.firstNonBlankString(actionObj, "spender", "approval_address", "spender_address"),
                        SwapApi.firstNonBlankString(actionObj, "amount", "value", "amount_raw"),
                    )
                    kind.contains("solana") -> SolanaTx(
                        SwapApi.firstNonBlankString(actionObj, "solana_tx", "transaction", "tx", "swap_transaction"),
                        SwapApi.firstNonBlankString(actionObj, "owner", "user", "wallet"),
                    )
                    // Each field is read from the nested "ton" object first and falls back to
                    // top-level keys when blank. When the nested object exists, bounceable is read
                    // only from it; in either case it defaults to true.
                    kind.contains("ton") -> {
                        val tonPayload = actionObj.optJSONObject("ton")
                        TonMessage(
                            tonPayload?.let { SwapApi.firstNonBlankString(it, "to", "address", "destination") }.orEmpty()
                                .ifBlank { SwapApi.firstNonBlankString(actionObj, "to") },
                            tonPayload?.let { SwapApi.firstNonBlankString(it, "amount", "value") }.orEmpty()
                                .ifBlank { SwapApi.firstNonBlankString(actionObj, "amount") },
                            tonPayload?.let { SwapApi.firstNonBlankString(it, "payload_boc", "payload", "boc", "body") }.orEmpty()
                                .ifBlank { SwapApi.firstNonBlankString(actionObj, "payload_boc", "payload") },
                            SwapApi.firstNonBlankString(actionObj, "router", "router_address"),
                            tonPayload?.optBoolean("bounceable", true) ?: actionObj.optBoolean("bounceable", true),
                        )
                    }
                    kind.contains("btc") || kind.contains("bitcoin") -> BtcSend(
                        SwapApi.firstNonBlankString(actionObj, "to", "address", "deposit_address"),
                        SwapApi.firstNonBlankString(actionObj, "value", "sats", "amount"),
                    )
                    kind.contains("trx") || kind.contains("tron") -> TrxCall(
                        SwapApi.firstNonBlankString(actionObj, "to", "contract", "contract_address"),
                        SwapApi.firstNonBlankString(actionObj, "data", "calldata", "parameter"),
                        SwapApi.firstNonBlankString(actionObj, "value", "call_value", "0"),
                    )
                    kind.contains("eip712") -> {
                        // Domain and message are serialized back to JSON strings; a missing object
                        // becomes an empty string.
                        val typedData = actionObj.optJSONObject("eip712")
                        Eip712(
                            typedData?.optJSONObject("domain")?.toString().orEmpty(),
                            typedData?.optJSONObject("message")?.toString().orEmpty(),
                            SwapApi.firstNonBlankString(actionObj, "spender", "spender_address"),
                            SwapApi.firstNonBlankString(actionObj, "value", "amount", "0"),
                        )
                    }
                    else -> EvmCall(
                        chainId,
                        SwapApi.firstNonBlankString(actionObj, "to", "address", "target"),
                        SwapApi.firstNonBlankString(actionObj, "data", "calldata", "input"),
                        SwapApi.firstNonBlankString(actionObj, "value", "value_wei", "0"),
                        SwapApi.parseBigInteger(
                            SwapApi.firstNonBlankString(actionObj, "gas", "gas_limit"),
                        ).toLong().takeIf { it > 0 },
                        SwapApi.firstNonBlankString(actionObj, "to_token", "toToken", "buy_token"),
                        SwapApi.firstNonBlankString(actionObj, "to_amount", "toAmount", "min_buy_amount"),
                    )
                }
            }
            if (action != null) actions.add(action)
        }
        // Fails when every entry was skipped or the array was empty.
        if (actions.isEmpty()) return Result(error = "build has no usable actions")
        // Fields come from the top level of the verify object and from its first action. Blank
        // values become null, so checks without data stay unset.
        val verify = verifyJson?.let { v ->
            val firstActionObj = v.optJSONArray("actions")?.optJSONObject(0)
            SwapVerifyBlock(
                chainId = v.optLong("chain_id", 0).takeIf { it > 0 },
                spender = firstActionObj?.let { SwapApi.firstNonBlankString(it, "to") }.orEmpty()
                    .takeIf { it.isNotBlank() },
                selector = firstActionObj?.let { SwapApi.firstNonBlankString(it, "selector") }.orEmpty()
                    .takeIf { it.isNotBlank() },
                approvalAmount = firstActionObj?.takeIf { o ->
                    SwapApi.firstNonBlankString(o, "kind").contains("approval")
                }?.let { SwapApi.firstNonBlankString(it, "to") }.orEmpty()
                    .ifBlank {
                        buildJson.optJSONObject("route")?.let { SwapApi.firstNonBlankString(it, "spender") }.orEmpty()
                    }
                    .ifBlank {
                        v.optJSONArray("actions")?.let { arr ->
                            val objs = (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
                            val approval = objs.firstOrNull { o ->
                                SwapApi.firstNonBlankString(o, "kind").contains("approval")
                            }
                            approval?.let { SwapApi.firstNonBlankString(it, "to") }.orEmpty()
                        }.orEmpty()
                    }
                    .takeIf { it.isNotBlank() },
                recipient = SwapApi.firstNonBlankString(v, "recipient", "dst_recipient")
                    .takeIf { it.isNotBlank() },
                minOut = SwapApi.firstNonBlankString(v, "min_amount_out", "min_out")
                    .takeIf { it.isNotBlank() },
                value = firstActionObj?.let { SwapApi.firstNonBlankString(it, "value") }
                    .orEmpty().takeIf { it.isNotBlank() },
            )
        } ?: SwapVerifyBlock()
        // The order id falls back through several keys, ending at quote_id, and amount units
        // default to "raw" when neither key is present.
        return Result(
            BuildResult(
                SwapApi.firstNonBlankString(buildJson, "order_id", "orderId", "id", "attempt_id", "quote_id"),
                actions,
                verify,
                SwapApi.firstNonBlankString(buildJson, "provider", "source"),
                SwapApi.firstNonBlankString(buildJson, "min_amount_out", "min_buy_amount", "amountOutMin"),
                SwapApi.firstNonBlankString(buildJson, "amount_units", "amountUnits")
                    .ifBlank { "raw" },
            ),
        )
    }
}
