package app.wallet

import kotlinx.coroutines.flow.MutableStateFlow

/** The catalog of supported chains (AssetUtils.supportedChains) and the flow its readers watch for changes. */
object ChainCatalog {
    /**
     * Seeded once from AssetUtils.supportedChains; chains() returns whatever value was last
     * published here.
     */
    @JvmField val changes: MutableStateFlow<List<ChainInfo>> = MutableStateFlow(AssetUtils.supportedChains())

    @JvmStatic
    fun chains(): List<ChainInfo> = changes.value
}
