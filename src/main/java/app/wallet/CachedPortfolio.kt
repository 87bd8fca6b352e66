package app.wallet

/** Portfolio data as kept in the cache. */
data class CachedPortfolio(
    val tokens: Map<String, *>,
    val tokenContracts: Map<String, *>,
    val tokenDecimals: Map<String, *>,
    val tokenVerified: Set<String>,
    val evm: Map<String, *>,
    val holdings: Map<String, *>,
    val prices: Map<String, *>,
)
