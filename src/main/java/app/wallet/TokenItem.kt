package app.wallet

/** A token row of the explorer lists: its id and the reference (contract or mint) it is keyed by. */
data class TokenItem(@JvmField val id: String, @JvmField val ref: String)
