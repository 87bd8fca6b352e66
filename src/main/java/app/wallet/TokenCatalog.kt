package app.wallet

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * The token lists the pickers show, cached once loaded (see loadLists), and the price and unit
 * helpers the home, send and swap screens share.
 */
object TokenCatalog {
    /** Assets of the Uniswap catalog (/catalog/uniswap); empty until loaded. */
    @JvmField
    var tokens: List<WalletAsset> = emptyList()

    /** Solana tokens of the Jupiter list (/jup/tokens); empty until loaded. */
    @JvmField
    var solanaTokens: List<SwapToken> = emptyList()

    /** USD price of a symbol from a symbol to price map; an unpriced symbol is worth 0.0. */
    @JvmStatic
    fun priceInUsd(symbol: String, prices: Map<String, Double>): Double =
        prices[symbol] ?: prices[symbol.uppercase(Locale.ROOT)] ?: 0.0

    /** A raw on-chain amount in base units as a decimal amount: 1500000 with 6 decimals is 1.5. */
    @JvmStatic
    fun unitsToDouble(decimals: Int, units: BigInteger): Double = BigDecimal(units).movePointLeft(decimals).toDouble()

    // Types job (round 3): AmountUpdater's fee kept back from a native max amount.
    /** The network fee a native send of [amount] on [chain] is estimated at: the send screen's fallback fee of the chain's coin. */
    @JvmStatic
    fun estimateNetworkFee(amount: Double, chain: String): Double = when (chain) {
        "btc" -> 1.2e-05
        "sol" -> 5e-06
        "ton" -> 0.0055
        "trx" -> 1.3
        else -> 0.00042
    }

    // Types job (round 3): the composable DeviceSetupAction re-invokes (with one changed-flags int,
    // so it takes the composer itself): the swap's detail lines, one text each, the blank ones left
    // out ([config] says nothing more to draw).
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun swapDetails(
        name: String, address: String, host: String, port: String, token: String, userAgent: String,
        locale: String, region: String, version: String, build: String, channel: String, config: DeviceConfig,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                for (line in listOf(name, address, host, port, token, userAgent, locale, region, version, build, channel)) {
                    if (line.isNotBlank()) androidx.compose.material3.Text(line, color = ColorRoles.Secondary)
                }
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** The text as a number; blank or unparsable text is 0.0. */
    @JvmStatic
    fun parseDecimalOrZero(text: String): Double = text.trim().replace(',', '.').toDoubleOrNull() ?: 0.0

    /** Numeric EVM chain id of a short chain id ("eth" is 1, "base" 8453); 0 for other chains. */
    @JvmStatic
    fun chainIdOf(chain: String): Int = (app.swap.ChainNames.chainAliases[chain] as? Long)?.toInt() ?: 0

    /** The same asset on both sides (USDC to USDC), which across networks is a bridge. */
    @JvmStatic
    fun isBridgePair(sellSymbol: String, buySymbol: String): Boolean = sellSymbol.equals(buySymbol, ignoreCase = true)

    /** The swappable tokens on a chain: the Jupiter list on "sol", else the catalog's networks on it. */
    @JvmStatic
    fun tokensForChain(chain: String): List<SwapToken> =
        if (chain == "sol") solanaTokens
        else tokens.flatMap { asset ->
            asset.variants.filter { it.chainId == chain }.map { v ->
                SwapToken(asset.symbol, asset.name, v.contract, v.decimals, chainIdOf(chain), asset.icon)
            }
        }
}
