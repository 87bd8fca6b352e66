/*
 * Requests fee history and swap-cost estimates for the session's current address and writes the
 * outcome into four Compose states. Network and parse failures both become a null quote. A null
 * quote publishes empty lists, false for swapUnavailable, and the "Fees unavailable." status, so
 * every field is always reset.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import app.fees.FeeQuote
import org.json.JSONObject
import java.net.URLEncoder

// Loads fee + swap-cost estimates for the model's address and publishes them to the screen.
class FeeFetcher(
    private val model: Session,
    private val fees: MutableState<List<JSONObject>>,
    private val swaps: MutableState<List<JSONObject>>,
    private val swapUnavailable: MutableState<Boolean>,
    private val status: MutableState<String>
) {
    suspend fun fetch() {
        val address = model.addresses()?.address
        val body = runCatching {
            val base = ApiClient.baseUrl()
            // The install_id parameter is added only when the install id is non-blank.
            val installParam = if (SwapApi.installId.isBlank()) {
                ""
            } else {
                "&install_id=" + URLEncoder.encode(SwapApi.installId, "UTF-8")
            }
            ApiClient.httpGet(
                20000,
                base + "/history/fees?net=main" + installParam + "&address=" + URLEncoder.encode(address ?: "", "UTF-8")
            )
        }.getOrNull()
        val json = runCatching { JSONObject(body ?: "") }.getOrNull()
        val quote = json?.let {
            // Swap costs count as unavailable when flagged or when the server sent them as null.
            val unavailable = it.optBoolean("swap_cost_unavailable") ||
                (it.has("swaps") && it.isNull("swaps")) ||
                (it.has("swap_cost_usd") && it.isNull("swap_cost_usd"))
            FeeQuote(
                jsonList(it, "fees"),
                if (unavailable) emptyList() else jsonList(it, "swaps"),
                unavailable
            )
        }
        fees.value = quote?.fees ?: emptyList()
        swaps.value = quote?.swaps ?: emptyList()
        // Comparing with true makes a null quote yield false.
        swapUnavailable.value = quote?.swapUnavailable == true
        status.value = if (quote != null) "ready" else "Fees unavailable."
    }
}
