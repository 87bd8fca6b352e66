package app.wallet

import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

// TransactionLoader's history lookup, as ActivityLoader.refresh reads it.

/** The wallet's history rows on each of [networks] from the backend's /history (25 a network); a network that does not answer adds none. */
internal fun merge(networks: List<AssetVariant>, wallet: Addresses): List<TxRow> {
    val rows = ArrayList<TxRow>()
    // A chainId listed twice is fetched only once, so its rows are never added twice.
    for (network in networks.distinctBy { it.chainId }) {
        val address = AssetUtils.addressFor(wallet, network.chainId)
        val page = runCatching {
            // The address is URL-encoded so a "&" or "+" in it cannot break the query. A reply
            // that is not JSON skips the network, the same as a failed request.
            JSONObject(ApiClient.httpGet(20_000, ApiClient.baseUrl() + "/history?chain=" + network.chainId +
                "&address=" + URLEncoder.encode(address, "UTF-8") + "&limit=25"))
        }.getOrNull() ?: continue
        val txs = page.optJSONArray("txs") ?: JSONArray()
        for (i in 0 until txs.length()) {
            val o = txs.optJSONObject(i) ?: continue
            rows.add(
                TxRow(
                    network.chainId, o.optString("hash"), o.optString("dir"), o.optDouble("amount", 0.0), o.optLong("time"),
                    o.optBoolean("confirm"), o.optString("symbol"), o.optString("kind"), o.optDouble("fee", 0.0),
                    o.optDouble("usd", 0.0), o.optString("status"), o.optString("leg_index"), o.optString("peer"), o.optString("token"),
                ),
            )
        }
    }
    // Rows come in network order, then in response order within each network. Nothing here sorts
    // them by time.
    return rows
}
