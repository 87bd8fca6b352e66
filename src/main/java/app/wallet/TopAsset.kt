package app.wallet

// One asset of the cached top list (TopCache); nothing
// reads its fields, so it holds what a market row shows: symbol, name, USD price and 24h change.
data class TopAsset(
    @JvmField val symbol: String,
    @JvmField val name: String,
    @JvmField val price: Double,
    @JvmField val change: Double,
)
