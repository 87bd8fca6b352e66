package app.swap

/** A token on a chain. */
data class Asset(
    val chain: String, val address: String, val symbol: String,
)
