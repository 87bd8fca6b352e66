package app.wallet

data class WalletAsset(
    val symbol: String,
    val name: String,
    val cgId: String,
    val icon: String,
    val variants: List<TokenInfo>
) {
    /**
     * Covers all five fields as equals does; the variants hash depends on their order.
     */
    override fun hashCode(): Int =
        (((symbol.hashCode() * 31 + name.hashCode()) * 31 + variants.hashCode()) * 31 + cgId.hashCode()) * 31 +
            icon.hashCode()

    override fun toString(): String =
        "WalletAsset(symbol=$symbol, name=$name, variants=$variants, cgId=$cgId, icon=$icon)"
}
