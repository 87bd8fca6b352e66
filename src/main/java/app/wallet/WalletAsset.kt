/*
 * Holds one wallet asset's identity and per-network variants, with custom hashing and text that
 * cover all five properties, matching data-class equality.
 */
package app.wallet

data class WalletAsset(
    @JvmField val symbol: String,
    @JvmField val name: String,
    @JvmField val cgId: String,
    @JvmField val icon: String,
    @JvmField val variants: List<AssetVariant>
) {
    override fun hashCode(): Int =
        (((symbol.hashCode() * 31 + name.hashCode()) * 31 + variants.hashCode()) * 31 + cgId.hashCode()) * 31 +
            icon.hashCode()

    override fun toString(): String =
        "WalletAsset(symbol=$symbol, name=$name, variants=$variants, cgId=$cgId, icon=$icon)"
}
