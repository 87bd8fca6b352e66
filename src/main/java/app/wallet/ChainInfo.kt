package app.wallet

/** A supported chain: its short id ("eth"), native coin symbol, name and display label. */
data class ChainInfo(
    @JvmField val id: String,
    @JvmField val symbol: String,
    @JvmField val name: String,
    @JvmField val label: String,
)
