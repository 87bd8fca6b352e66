package app.wallet

import org.json.JSONObject

/**
 * Values captured by one portfolio refresh. [debank] is null when no DeBank result was captured.
 */
internal data class PortfolioSnapshot(
    val network: String,
    val holdings: LinkedHashMap<String, Double>,
    val evm: Map<String, String>,
    val tokens: Map<String, List<Triple<String, Double, String>>>,
    val tokenIcons: Map<String, String>,
    val tokenContracts: Map<String, String?>,
    val tokenDecimals: Map<String, Int>,
    val tokenVerified: Set<String>,
    val prices: Map<String, Double?>,
    val change: Map<String, Double?>,
    val debank: JSONObject?,
    val stale: Boolean,
    val unavailable: Set<String>,
    val syncing: Set<String>,
    val updatedAt: Double,
    val streamToken: String,
    val streamWallet: String,
    val versions: Map<String, String>,
)
