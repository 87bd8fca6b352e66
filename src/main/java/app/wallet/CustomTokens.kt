package app.wallet

import android.content.Context
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import space.pulzz.app.PulzzApp

/** Tokens the user added by contract address, kept per wallet in the "pulzz-ui" preferences. */
internal object CustomTokens {
    /**
     * One list per wallet, keyed by its Ethereum address in lower case, so the same wallet finds
     * its list whatever the address's case.
     */
    private fun key(addresses: Addresses) = "custom_tokens:" + addresses.ethereum.lowercase()

    private fun prefs() = PulzzApp.instance().getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE)

    /**
     * A missing symbol, address or decimals in any entry empties the whole list; name and logo
     * default to "" and chainId to 0.
     */
    fun load(addresses: Addresses): List<SwapToken> = runCatching {
        val array = JSONArray(prefs().getString(key(addresses), "[]") ?: "[]")
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            SwapToken(o.getString("symbol"), o.optString("name"), o.getString("address"), o.getInt("decimals"), o.optInt("chainId"), o.optString("logo"))
        }
    }.getOrDefault(emptyList())

    fun save(addresses: Addresses, tokens: List<SwapToken>) {
        val array = JSONArray(tokens.map {
            JSONObject().put("symbol", it.symbol).put("name", it.name).put("address", it.address)
                .put("decimals", it.decimals).put("chainId", it.chainId).put("logo", it.logo)
        })
        // apply() writes in the background, so a failed write is not reported here.
        prefs().edit().putString(key(addresses), array.toString()).apply()
    }

    /**
     * Adds the token at [address] on [chain] to the open wallet: its metadata is looked up
     * (PriceUpdater), kept, and the portfolio is loaded again so its balance shows. [onDone] gets
     * null on success, else the message to show.
     */
    fun add(session: Session, chain: String, address: String, onDone: (String?) -> Unit) {
        // Without an open wallet, onDone gets the message and no lookup is launched.
        val addresses = session.currentAddresses() ?: return onDone("Open a wallet first.")
        val balances = androidx.compose.runtime.mutableStateOf<Map<String, Double>>(emptyMap())
        AppScope.scope.launch(kotlinx.coroutines.Dispatchers.Main) {
            PriceUpdater(chain, { token ->
                if (token == null) {
                    onDone("No ERC-20 token was found at this address on this network.")
                } else {
                    // Saves the session's token list as it stands when the lookup ends, then
                    // reloads the portfolio so the new balance shows.
                    save(addresses, session.customTokens.value)
                    ApiClient.refresh(session)
                    onDone(null)
                }
            }, session.customTokens.value, address, addresses.ethereum, session.customTokens, balances).invoke(this)
        }
    }
}
