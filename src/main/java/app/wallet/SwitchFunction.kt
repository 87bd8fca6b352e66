/*
 * Dispatches one of many small conversions by opcode. Several branches return directly, while the
 * others set result, which is returned at the end. Opcode 0 resolves the address-lookup-table
 * entries for a signed Solana message by fetching account info from two endpoints and accepting
 * them only when they agree. Other opcodes format a byte as hex, build JSON string fragments, read
 * step ids, list wallet addresses, map a chain id to its label, or set semantics properties. Each
 * branch casts the argument to its own expected type, so a wrong type throws ClassCastException.
 */
package app.wallet

import app.swap.KnownPrograms
import app.swap.LocalStep
import app.swap.SignedMessage
import app.swap.SwapStep
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTagsAsResourceId
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays

class SwitchFunction(val opcode: Int) : (Any?) -> Any? {
    override operator fun invoke(sd: Any?): Any? {
        val result: Any?
        when (opcode) {
            0 -> {
                val msg: SignedMessage = sd as SignedMessage
                val payload: ByteArray = msg.messageBytes
                // signatures and accountKeys are joined and treated as the table indices that are
                // bounds-checked later.
                @Suppress("UNCHECKED_CAST") val indices: List<Int> = (msg.signatures + msg.accountKeys) as List<Int>
                val messageBase58: String = WalletTransactions.base58Encode(payload)
                // A network or JSON parse failure becomes null here instead of throwing.
                val rpcJson: JSONObject? = runCatching {
                    JSONObject(
                        ApiClient.postSolanaRpc(
                            WalletTransactions.buildAccountInfoRequest(messageBase58)
                        )
                    )
                }.getOrNull()
                var rpcValue: JSONObject? = null
                if (rpcJson != null) {
                    val resultObj = rpcJson.optJSONObject("result")
                    if (resultObj != null) {
                        val valueObj = resultObj.optJSONObject("value")
                        // result.value is preferred; if result has no value object, the top-level
                        // value is used.
                        rpcValue = if (valueObj != null) valueObj else rpcJson.optJSONObject("value")
                    } else {
                        rpcValue = rpcJson.optJSONObject("value")
                    }
                }
                val rpcAddresses = WalletTransactions.lookupTableAddresses(rpcValue)
                val graphRequest = JSONObject()
                    .put("method", "getAccountInfo")
                    .put("params", JSONArray().put(messageBase58).put(JSONObject().put("encoding", "base64")))
                    .put("net", "main")
                    .toString()
                // The same base58 message is queried again through the app's own /solana/rpc route
                // on mainnet, giving the second source for comparison.
                val graphJson: JSONObject? = runCatching {
                    JSONObject(
                        ApiClient.post(
                            ApiClient.baseUrl() + "/solana/rpc",
                            graphRequest,
                        )
                    )
                }.getOrNull()
                var graphValue: JSONObject? = null
                if (graphJson != null) {
                    val resultObj = graphJson.optJSONObject("result")
                    if (resultObj != null) {
                        val valueObj = resultObj.optJSONObject("value")
                        graphValue = if (valueObj != null) valueObj else graphJson.optJSONObject("value")
                    } else {
                        graphValue = graphJson.optJSONObject("value")
                    }
                }
                val graphAddresses = WalletTransactions.lookupTableAddresses(graphValue)
                var tableAddresses: List<ByteArray>? = null

                // Both sources must agree on the shared addresses and every index must fall inside them;
                // otherwise 256 placeholder entries are returned.
                if (rpcAddresses.isNotEmpty() && graphAddresses.isNotEmpty()) {
                    // Only the shared prefix is compared; for example, 5 RPC entries and 3 route
                    // entries compare and keep just 3.
                    val size = Math.min(rpcAddresses.size, graphAddresses.size)
                    var idx = 0
                    while (idx < size) {
                        if (!Arrays.equals(rpcAddresses[idx], graphAddresses[idx])) {
                            tableAddresses = null
                            break
                        }
                        idx++
                    }
                    // idx reaches size only when the loop finished without a mismatch.
                    if (idx == size) {
                        if (indices.isNotEmpty()) {
                            var ok = true
                            for (index in indices) {
                                // Indices are checked against the shared prefix length, not
                                // against either full list.
                                if (index < 0 || index >= size) {
                                    ok = false
                                    break
                                }
                            }
                            tableAddresses = if (ok) rpcAddresses.take(size) else null
                        } else {
                            tableAddresses = rpcAddresses.take(size)
                        }
                    }
                }
                // The fallback holds 256 entries, each KnownPrograms.maxAddress.
                result = tableAddresses ?: ArrayList<ByteArray>(256).also {
                    for (i in 0 until 256) {
                        it.add(KnownPrograms.maxAddress)
                    }
                }
            }
            1 -> {
                // Prints a byte as two lowercase hex digits, treating it as unsigned: 10 gives
                // "0a" and -1 gives "ff".
                return String.format("%02x", sd as Byte)
            }
            10 -> {
                (sd as SemanticsConfiguration).heading()
                result = Unit
            }
            11 -> {
                val keyValue = sd as Pair<*, *>
                val key = keyValue.first as String
                val value = keyValue.second as String
                // JSONObject.quote escapes the text, its quotes are stripped, and both strings are
                // re-wrapped, producing one "key":"value" JSON member; for example, a"b is written
                // as "a\"b".
                return "\"" + JSONObject.quote(key).removeSurrounding("\"") + "\":\"" +
                    JSONObject.quote(value).removeSurrounding("\"") + "\""
            }
            12 -> return (sd as LocalStep).id
            13 -> return (sd as LocalStep).id
            14 -> return (sd as SwapStep).stepId
            15 -> return (sd as LocalStep).id
            16 -> return String.format("%02x", sd as Byte)
            17 -> return String.format("%02x", sd as Byte)
            18 -> return String.format("%02x", sd as Byte)
            2 -> {
                val wallet: WalletHandle = sd as WalletHandle
                result = WalletTransactions.addressesOf(wallet)
            }
            3 -> {
                (sd as SemanticsConfiguration).heading()
                result = Unit
            }
            9 -> {
                (sd as SemanticsConfiguration).contentDescription = "Rename wallet"
                result = Unit
            }
            // Opcodes 4, 5 and 7 ignore the argument and just return Unit.
            4,
            5,
            -> return Unit
            6 -> {
                val id: String = sd as String
                var match: ChainInfo? = null
                // A linear scan picks the first supported chain whose id matches.
                for (chain in AssetUtils.supportedChains()) {
                    if (chain.id == id) {
                        match = chain
                        break
                    }
                }
                // Unknown ids fall back to the id itself as the label.
                return match?.label ?: id
            }
            7 -> return Unit
            8 -> {
                (sd as SemanticsConfiguration).testTagsAsResourceId = false
                result = Unit
            }
            else -> return "\"" + JSONObject.quote(sd as String).removeSurrounding("\"") + "\""
        }
        return result
    }
}
