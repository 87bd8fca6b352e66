/*
 * Describes one chain-specific form of an asset by chain id, network name, contract address (empty
 * by default), decimal count (18 by default) and a known-token flag. Equality and hashing cover
 * all five fields plus the computed net, which is fixed at "main".
 */
package app.wallet

data class AssetVariant(
    @JvmField val chainId: String,
    @JvmField val network: String,
    @JvmField val contract: String = "",
    @JvmField val decimals: Int = 18,
    @JvmField val knownToken: Boolean = false,
) {
    val net: String
        get() = "main"

    // no contract address and not a known token
    val isNative: Boolean
        get() = contract.length == 0 && !knownToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetVariant) return false
        if (chainId != other.chainId) return false
        if (network != other.network) return false
        if (net != other.net) return false
        if (contract != other.contract) return false
        if (decimals != other.decimals) return false
        if (knownToken != other.knownToken) return false
        return true
    }

    /**
     * Folds the fields in the usual Java way: start from the chainId hash, then for each next
     * field multiply by 31 and add its hash. Decimals is added as its own value.
     */
    override fun hashCode(): Int {
        var r = chainId.hashCode()
        r = 31 * r + network.hashCode()
        r = 31 * r + net.hashCode()
        r = 31 * r + contract.hashCode()
        r = 31 * r + decimals
        r = 31 * r + knownToken.hashCode()
        return r
    }

    override fun toString(): String =
        "AssetVariant(chainId=" + chainId + ", network=" + network + ", net=" + net + ", contract=" + contract + ", decimals=" + decimals + ", knownToken=" + knownToken + ")"
}
