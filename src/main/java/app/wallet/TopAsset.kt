package app.wallet

// Types job (round 3): one asset of the cached top list (TopCache); nothing in the first commit
// reads its fields, so it holds what a market row shows: symbol, name, USD price and 24h change.
data class TopAsset(
    @JvmField val symbol: String,
    @JvmField val name: String,
    @JvmField val price: Double,
    @JvmField val change: Double,
)
