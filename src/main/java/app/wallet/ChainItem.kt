package app.wallet

/** A per-chain row of the explorer lists: its chain id, reference and its own display name. */
data class ChainItem(@JvmField val chainId: String, @JvmField val ref: String, @JvmField val name: String)
