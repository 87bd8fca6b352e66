package app.wallet

import androidx.compose.runtime.State
import java.util.Locale

class AssetListSupplier(private val assets: State<*>, private val excluded: State<*>, private val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Featured symbols in fixed order, minus the excluded ones
        0 -> listOf("BTC", "ETH", "SOL", "TON", "USDT", "USDC")
            .mapNotNull { symbol -> (assets.value as List<WalletAsset>).firstOrNull { it.symbol == symbol } }
            .filter { asset -> !(excluded.value as Set<String>).contains(asset.symbol.uppercase(Locale.ROOT)) }
        // Ids of the entries matched by at least one filter
        else -> (assets.value as List<OrderInfo>)
            .filter { entry -> (excluded.value as List<WalletAsset>).any { matchesAccount(it, entry) } }
            .map { it.id }
            .toSet()
    }
}
