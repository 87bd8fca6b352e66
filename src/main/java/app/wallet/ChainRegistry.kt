package app.wallet

/** Looks a chain up by its short id ("eth") among the supported chains; null for an unknown id. */
object ChainRegistry {
    /**
     * Reads AssetUtils.supportedChains on every call, not ChainCatalog's flow; the first chain
     * with a matching id wins.
     */
    @JvmStatic
    fun resolve(id: String): ChainInfo? = AssetUtils.supportedChains().firstOrNull { it.id == id }
}
