package app.wallet

import org.json.JSONArray
import org.json.JSONObject
import java.util.Base64

// The Solana account reader WalletActionTask2 (simulateTransaction) and
// ActionDispatcher2 (getMultipleAccounts) call under an obfuscated name, as
// those calls use it.

/** Calls Solana JSON-RPC through [rpc] (method, params -> the reply's "result"); [describeError] words a failed simulation. */
class SolanaRpcClient(
    val rpc: (String, JSONArray) -> Any?,
    val describeError: (JSONObject, String) -> Any?,
) {
    companion object {
        /** Each account's base64 data, null for a missing account; null unless there are [count] entries. */
        @JvmStatic
        fun decodeAccounts(accounts: JSONArray?, count: Int): List<ByteArray?>? {
            // If the count differs, entries can't be matched to the requested addresses by
            // position, so the whole list is refused.
            if (accounts == null || accounts.length() != count) return null
            // Entries keep the request's order. A null or data-less entry gives null at its index,
            // and invalid base64 throws from decode.
            return (0 until accounts.length()).map { i ->
                accounts.optJSONObject(i)?.optJSONArray("data")?.optString(0)?.let { Base64.getDecoder().decode(it) }
            }
        }
    }
}

/** The addresses as a JSON array. */
fun toJsonArray(items: List<String>): JSONArray = JSONArray(items)
