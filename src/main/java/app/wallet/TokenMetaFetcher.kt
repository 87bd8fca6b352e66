/*
 * Looks up a token's metadata and the owner's balance on the given chain in one main-net request,
 * turning any network or parse error into null.
 */
package app.wallet

import org.json.JSONObject
import java.net.URLEncoder

// Fetches a token's metadata and the owner's balance.
// Returns (SwapToken, balance string) or null if the lookup fails.
class TokenMetaFetcher(
    private val address: String,
    private val owner: String,
    private val chain: String
) {
    fun fetch(): Pair<SwapToken, String>? = runCatching {
        val j = JSONObject(
            ApiClient.httpGet(
                20000,
                "${ApiClient.baseUrl()}/token/meta?address=${URLEncoder.encode(address, "UTF-8")}" +
                    "&owner=${URLEncoder.encode(owner, "UTF-8")}&net=main&chain=${URLEncoder.encode(chain, "UTF-8")}"
            )
        )
        // A blank name falls back to the first ten address characters plus an ellipsis, and a
        // blank symbol falls back to that name.
        val name = j.optString("name").ifBlank { address.take(10) + "…" }
        val sym = j.optString("symbol").ifBlank { name }
        SwapToken(
            symbol = sym,
            name = name,
            address = j.getString("address"),
            decimals = j.getInt("decimals"),
            chainId = TokenCatalog.chainIdOf(chain)
        ) to j.optString("balance", "0")
    }.getOrNull()
}
