package app.wallet

/** One coin of the portfolio list: symbol, amount as text, its USD value and logo URL. */
data class PortfolioCoin(
    @JvmField val symbol: String,
    @JvmField val amount: String,
    @JvmField val usdValue: Double,
    @JvmField val logo: String,
)
