package app.wallet

import org.json.JSONObject

/** A cached portfolio (the JSON under ApiClient.cacheKey) as its maps; null when it can't be read. */
fun parseTokenConfig(text: String): CachedPortfolio? = runCatching {
    // Any failure to read, including text that is not a JSON object, gives null rather than a
    // partial portfolio.
    val json = JSONObject(text)
    // A missing "token_verified" array yields an empty set.
    val verified = json.optJSONArray("token_verified")
    CachedPortfolio(
        tokens = ApiClient.readMap(json, "tokens"),
        tokenContracts = ApiClient.readStringMap(json, "token_contracts"),
        tokenDecimals = ApiClient.readMap(json, "token_decimals"),
        tokenVerified = (0 until (verified?.length() ?: 0)).map { verified!!.optString(it) }.toSet(),
        evm = ApiClient.readMap(json, "evm"),
        holdings = ApiClient.readMap(json, "holdings"),
        prices = ApiClient.readMap(json, "prices"),
    )
}.getOrNull()

/**
 * The portfolio's total in USD: native holdings, the other EVM chains' natives and the tokens,
 * each at its symbol's price (a stablecoin without a price counts as 1.0).
 */
fun computeTotal(portfolio: CachedPortfolio): Double {
    fun price(symbol: String): Double =
        (portfolio.prices[symbol] as? Number)?.toDouble() ?: if (symbol in AssetUtils.stablecoins) 1.0 else 0.0
    var total = 0.0
    for ((symbol, amount) in portfolio.holdings) total += ((amount as? Number)?.toDouble() ?: 0.0) * price(symbol)
    for ((chain, amount) in portfolio.evm) total += ((amount as? Number)?.toDouble() ?: 0.0) * price(AssetUtils.nativeSymbol(chain))
    // Token keys are "SYMBOL@chain", so "USDC@base" is priced as USDC.
    for ((key, amount) in portfolio.tokens) total += ((amount as? Number)?.toDouble() ?: 0.0) * price(key.substringBefore("@"))
    return total
}
