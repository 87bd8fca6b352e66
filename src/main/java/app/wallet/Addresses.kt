package app.wallet

/**
 * A wallet's receive addresses, one per chain family. The EVM chains share the ethereum address
 * unless a chain has its own (base, bsc and arbitrum stay blank otherwise).
 */
data class Addresses(
    @JvmField val ethereum: String,
    @JvmField val bitcoin: String,
    @JvmField val solana: String,
    @JvmField val ton: String,
    @JvmField val tron: String,
    @JvmField val base: String = "",
    @JvmField val bsc: String = "",
    @JvmField val arbitrum: String = "",
)
