package app.fees

import org.json.JSONObject

/** The backend's fee rows, swap-cost rows, and whether swap costs are unavailable, as FeeFetcher reads them. */
data class FeeQuote(val fees: List<JSONObject>, val swaps: List<JSONObject>, val swapUnavailable: Boolean)
