package app.swap

import java.math.BigInteger

/** A priced swap route. */
class SwapQuote(
    val chain: String,
    val provider: String,
    val quotedSellToken: String,
    val routeTargets: List<String>,
    val estimate: Reviewed,
    val recipient: String,
    val maxFee: BigInteger,
    val priorityFee: BigInteger,
    val tokenDecimals: Int,
)
