package app.fees

import org.json.JSONObject

/** Send job (issue 9), written from FeeFetcher: the backend's fee rows, swap-cost rows, and whether swap costs are unavailable. */
data class FeeQuote(val fees: List<JSONObject>, val swaps: List<JSONObject>, val swapUnavailable: Boolean)
