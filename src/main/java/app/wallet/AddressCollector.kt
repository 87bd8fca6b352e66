package app.wallet

internal class AddressCollector(private val items: ArrayList<AssetVariant>, private val wallet: Addresses) {
    // Collects the history rows of every token; a token whose lookup fails adds nothing
    suspend fun run(): List<Any?> {
        val collect = ArrayList<Any?>()
        for (next in items) {
            val result = runCatching {
                val chain = next.chainId
                val addrSpec = AssetUtils.addressFor(wallet, chain)
                fetchPage(chain, addrSpec, null).rows
            }.getOrElse { emptyList() }
            collect.addAll(result)
        }
        return collect
    }
}
