package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import androidx.compose.foundation.clickable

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

    // AmountUpdater's fee kept back from a native max amount.
    /** The network fee a native send of [amount] on [chain] is estimated at: the send screen's fallback fee of the chain's coin. */
    @JvmStatic
    fun estimateNetworkFee(amount: Double, chain: String): Double = when (chain) {
        "btc" -> 1.2e-05
        "sol" -> 5e-06
        "ton" -> 0.0055
        "trx" -> 1.3
        else -> 0.00042
    }

    // The composable DeviceSetupAction re-invokes (with one changed-flags int,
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
    // The picker's list pieces TokenPickerContent, TokenSelectionUpdate and
    // TokenSelectorRecomposer call, drawn plainly from their parameters.

    /** Adds [tokens] to the list, [context] marked; picking one selects it, then [onPicked] runs. */
    @JvmStatic
    fun addTokenItems(
        scope: androidx.compose.foundation.lazy.LazyListScope, context: SwapToken, tokens: List<SwapToken>,
        onSelect: (SwapToken) -> Unit, onDismiss: (SwapToken) -> Unit, onCustom: (SwapToken) -> Unit,
        onTokenClick: (SwapToken) -> Unit, onChainClick: (SwapToken) -> Unit, onPicked: (SwapToken) -> Unit,
    ) {
        scope.items(tokens.size, key = { i -> tokens[i].symbol + "@" + tokens[i].chainId + "/" + tokens[i].address }) { i ->
            val token = tokens[i]
            PickerTokenRow(token, token == context) {
                onSelect(token)
                onPicked(token)
            }
        }
    }

    /** A symbol of the search view: with several networks it opens them ([query]), else picking selects it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun tokenRowContent(
        token: SwapToken, tokensBySymbol: Map<String, List<SwapToken>>, onRecentSelect: (SwapToken) -> Unit,
        onSearchCleared: (SwapToken) -> Unit, searchText: androidx.compose.runtime.MutableState<String>,
        query: androidx.compose.runtime.MutableState<String?>, onTokenClick: (SwapToken) -> Unit,
        onChainClick: (SwapToken) -> Unit, onCustom: (SwapToken) -> Unit, onSelect: (SwapToken) -> Unit,
        onDismiss: (SwapToken) -> Unit,
    ) {
        val variants = tokensBySymbol[token.symbol.uppercase()] ?: emptyList()
        PickerTokenRow(token, false) {
            if (variants.size > 1) {
                query.value = token.symbol
            } else {
                onSelect(token)
                onRecentSelect(token)
                onSearchCleared(token)
                searchText.value = ""
            }
        }
    }

    /** A token row: [token] drawn by [itemContent], picked with [onPick] (not while [loading]), with its star ([onToggle]) and remove buttons. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderTokenRow(
        token: SwapToken, loading: Boolean, query: String, selectedId: String, tokens: List<SwapToken>,
        onQueryChange: (String) -> Unit, onPick: (SwapToken, String) -> Unit, onPickAlternate: (SwapToken, String) -> Unit,
        onRemove: (SwapToken) -> Unit, onToggle: (SwapToken) -> Unit,
        itemContent: @androidx.compose.runtime.Composable (SwapToken) -> Unit,
        onDismiss: (SwapToken) -> Unit, onConfirm: (SwapToken, String) -> Unit,
    ) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.clickable(enabled = !loading) { onPick(token, query) },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            itemContent(token)
            if (token.address == selectedId) androidx.compose.material3.Text("\u2713", color = Accent)
            androidx.compose.material3.TextButton({ onToggle(token) }) { androidx.compose.material3.Text("\u2606", color = ColorRoles.Secondary) }
            androidx.compose.material3.TextButton({ onRemove(token) }) { androidx.compose.material3.Text("\u2715", color = ColorRoles.Secondary) }
        }
    }

    /**
     * The token selector: the search field, then the [favorites] and [tokens] each drawn by
     * [itemContent] with its star ([onToggle]); picking one selects it. A spinner shows while [loading].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun TokenSelector(
        token: SwapToken, loading: Boolean, query: String, selectedId: String, tokens: List<SwapToken>,
        onQueryChange: (String) -> Unit, onSelect: (SwapToken) -> Unit, onRemove: (SwapToken) -> Unit,
        onToggle: (SwapToken) -> Unit, onFilter: (String) -> Unit, favorites: List<SwapToken>,
        itemContent: @androidx.compose.runtime.Composable (SwapToken) -> Unit,
        onDismiss: (SwapToken) -> Unit, onConfirm: (SwapToken) -> Unit,
    ) {
        androidx.compose.foundation.layout.Column {
            WalletTextField(query, "Search", onQueryChange)
            if (loading) Spinner()
            for (t in favorites + tokens.filter { it !in favorites }) {
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.weight(1f).clickable { onSelect(t) }) { itemContent(t) }
                    androidx.compose.material3.TextButton({ onToggle(t) }) { androidx.compose.material3.Text(if (t in favorites) "\u2605" else "\u2606", color = Accent) }
                }
            }
        }
    }

    // The composables the restart lambdas IndexedLambda and ListActionCall
    // re-invoke, drawn from the arguments they capture.

    /** The session's own tokens (IndexedLambda): one row per token, its symbol and name. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun b(session: Session, vault: VaultStore) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
            for (token in session.customTokens.value) tokenLine(token, null)
        }
    }

    /**
     * Search results for [query] (ListActionCall): the [items] then the [extras]; a token row hands
     * its token to [onSelect], any other item (a placeholder line) is shown as text.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SearchResults(items: List<*>, query: String, extras: List<*>, onSelect: (SwapToken) -> Unit) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
            if (items.isEmpty() && extras.isEmpty() && query.isNotBlank()) SwapSheet.hint("No results for \u201c$query\u201d")
            for (item in items + extras) {
                if (item is SwapToken) tokenLine(item) { onSelect(item) }
                else androidx.compose.material3.Text(item.toString(), androidx.compose.ui.Modifier.padding(vertical = 8.dp), color = ColorRoles.Secondary, fontSize = 14.sp)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun tokenLine(token: SwapToken, onClick: (() -> Unit)?) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().then(if (onClick != null) androidx.compose.ui.Modifier.clickable(onClick = onClick) else androidx.compose.ui.Modifier)
                .padding(vertical = 8.dp)
        ) {
            androidx.compose.material3.Text(token.symbol, color = ColorRoles.Primary, fontSize = 15.sp)
            androidx.compose.material3.Text(token.name, androidx.compose.ui.Modifier.padding(start = 8.dp), color = ColorRoles.Secondary, fontSize = 13.sp)
        }
    }

    // The token search BatchLoadCoroutine runs off the main thread.
    /** The [tokens] matching [query] (symbol, name or address, as matchesTokenQuery), less those whose "SYMBOL@chainId" key is in [exclude]. */
    @JvmStatic
    fun fetchTokenSearchResults(tokens: List<SwapToken>, query: String, exclude: Set<String>): List<SwapToken> =
        tokens.filter { matchesTokenQuery(query, it.symbol, it.name, it.address) && "${it.symbol}@${it.chainId}" !in exclude }

    // The wallet address a quote or build uses on [chain] (pollSwapStatus,
    // SwapOwnerProvider): the first of the candidates that is an address on that chain, else blank.
    fun pickByChain(chain: String, first: String, second: String, third: String): String =
        listOf(first, second, third).firstOrNull { WalletUtils2.isValidAddress(it, chain) }.orEmpty()

    // The held amount a token list sorts by (SortComparator2 kind 0, DispatchLambda2 kind 8).
    /** Held amount for a "SYMBOL@chain" key: from the balances map the state holds, else the session's balances; 0.0 if none. */
    @JvmStatic
    fun lookupPrice(session: Session, balances: androidx.compose.runtime.MutableState<*>, key: String, token: SwapToken): Double =
        ((balances.value as? Map<*, *>)?.get(key) as? Number)?.toDouble() ?: session.balances()[key] ?: 0.0
}
