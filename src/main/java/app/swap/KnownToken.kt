package app.swap

/** A curated token: its chain ("eth", "sol" ...), symbol and contract or mint address. */
data class KnownToken(val chain: String, val symbol: String, val address: String)
