/*
 * Collects the wallet's asset logic: the chain list and built-in assets, merging token networks
 * into assets, reading balances from a Session, building priced holdings, and a Compose picker
 * where the user chooses an asset and then one of its networks. Balances are keyed by
 * "SYMBOL@chain" strings throughout, and balanceOf is the lookup that primaryChain, totalValue,
 * networkLabel and the selector all call. assetSelector turns its selection string into an asset
 * through resolveSelection and draws each list entry with AssetRow. Each final pick is recorded
 * through saveRecentAsset, which recentAssets reads back.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own; the sets and the Regex are fixed at load, and every function
 * works only on what it is passed.
 */
object AssetUtils {

    // Matches token symbols/names that advertise links, giveaways or CJK text.
    @JvmField val scamFilter = Regex(
        "https?://|www\\.|t\\.me/|\\.(?:com|io|net|org|xyz|site|app|top|vip)\\b" +
            "|\\bclaim\\b|\\bairdrop\\b|\\bbonus\\b|\\bfree\\b|visit[\\s.]|[\\u4e00-\\u9fff]",
        RegexOption.IGNORE_CASE
    )

    /**
     * The EVM chain ids, used to lower-case contract keys, as the gas-fee chains, and to pick
     * which unverified held tokens go through the scam filter.
     */
    @JvmField val evmChains = setOf("eth", "bsc", "base", "arb", "op", "hood")
    val stablecoins = setOf("USDT", "USDC", "DAI")

    /**
     * Symbol and name are joined with a space so a word in one cannot run into the other; e.g.
     * symbol "ABC" with name "free tokens" matches on "free".
     */
    fun looksLikeScam(symbol: String, name: String): Boolean {
        val text = "$symbol $name"
        return scamFilter.containsMatchIn(text)
    }

    /**
     * Builds a new list of ten entries on each call; isNativeSymbol compares against each entry's
     * symbol and resolveSelection maps an id to its label.
     */
    fun supportedChains(): List<ChainInfo> = listOf(
        ChainInfo("btc", "BTC", "Bitcoin", "Bitcoin"),
        ChainInfo("eth", "ETH", "Ethereum", "Ethereum"),
        ChainInfo("sol", "SOL", "Solana", "Solana"),
        ChainInfo("ton", "TON", "TON", "TON"),
        ChainInfo("trx", "TRX", "Tron", "Tron"),
        ChainInfo("base", "ETH", "Base", "Base"),
        ChainInfo("bsc", "BNB", "BNB Chain", "BNB Chain"),
        ChainInfo("arb", "ETH", "Arbitrum", "Arbitrum"),
        ChainInfo("op", "ETH", "Optimism", "Optimism"),
        ChainInfo("hood", "ETH", "Robinhood", "Robinhood"),
    )

    /**
     * Any id not listed, including unknown ones, yields "ETH"; e.g. "arb" and "xyz" both give
     * "ETH".
     */
    @JvmStatic fun nativeSymbol(chainId: String): String = when (chainId) {
        "bsc" -> "BNB"
        "btc" -> "BTC"
        "sol" -> "SOL"
        "ton" -> "TON"
        "trx" -> "TRX"
        else -> "ETH"
    }

    /**
     * A missing decimals count becomes 18 and a missing contract becomes an empty string, so
     * callers can pass map lookups straight in.
     */
    fun createToken(decimals: Int?, chain: String, label: String, contract: String?): AssetVariant {
        val d = decimals ?: 18
        return AssetVariant(chain, label, contract ?: "", d, true)
    }

    // Adds the token to the asset with the same symbol, or appends a new asset.
    fun addAssetNetwork(
        index: LinkedHashMap<String, Int>,
        assets: ArrayList<WalletAsset>,
        symbol: String,
        name: String,
        cgId: String,
        icon: String,
        token: AssetVariant,
    ) {
        // The index is keyed by the upper-cased symbol, so "usdt" and "USDT" merge into one asset.
        // The stored WalletAsset keeps the symbol as first seen.
        val position = index[symbol.uppercase()]
        // The first time a symbol is seen, its index is the list size before the add, which is
        // where the new asset lands.
        if (position == null) {
            index[symbol.uppercase()] = assets.size
            assets.add(WalletAsset(symbol, name, cgId, icon, listOf(token)))
            return
        }
        val existing = assets[position]
        // The same chain with the same contract, ignoring letter case, counts as already present;
        // the call then changes nothing, so repeated imports are harmless.
        if (existing.variants.any { it.chainId == token.chainId && it.contract.equals(token.contract, ignoreCase = true) }) return
        val chains = existing.variants + token
        // The asset is replaced rather than edited, since the variant list is rebuilt; name, cgId
        // and icon from later calls are dropped.
        assets[position] = WalletAsset(existing.symbol, existing.name, existing.cgId, existing.icon, chains)
    }

    /**
     * Gives an identity for an asset from its first variant with a non-blank contract, or else its
     * first native variant; null when it has neither.
     */
    fun contractKey(asset: WalletAsset): String? {
        asset.variants.firstOrNull { !it.contract.isBlank() }?.let {
            var contract = it.contract
            val chain = it.chainId
            // EVM contracts are compared without case, so they are lower-cased; other chains keep
            // their letters as given, e.g. "eth" with "0xAbC" gives "eth:0xabc".
            if (chain in evmChains) contract = contract.lowercase()
            return "$chain:$contract"
        }
        asset.variants.firstOrNull { it.isNative }?.let {
            return "${it.chainId}:native"
        }
        return null
    }

    /**
     * Returns the chain id to badge an asset with and how many distinct chains it has; AssetRow
     * shows the badge only when that count is above one.
     */
    fun primaryChain(session: Session, asset: WalletAsset, enabled: Boolean): Pair<String, Int> {
        // Networks listed in the session for the asset's cgId take precedence over the asset's own
        // variants, here and in totalValue, networkLabel and the selector.
        val assetChains = session.networksByCgId()[asset.cgId] ?: asset.variants
        val price = TokenCatalog.priceInUsd(asset.symbol, session.prices())
        val fallback = assetChains.map { token ->
            Balance(token.chainId, "", if (enabled) balanceOf(session, asset, token) else 0.0)
        }
        val filtered = CoinUtils.filterAndDedupe(ArrayList(fallback), price)
        // If filtering leaves nothing, the unfiltered list is used, so an asset with networks
        // always reports at least its first chain.
        val finalList = filtered.takeIf { it.isNotEmpty() } ?: fallback
        val distinct = finalList.distinctBy { it.chainId }
        // An asset with no networks yields an empty chain id and a count of zero.
        val first = distinct.firstOrNull()?.chainId ?: ""
        return first to distinct.size
    }

    /**
     * base, bsc and arb fall back to the Ethereum address when their own is blank; op and every
     * unlisted id, "hood" among them, use the Ethereum address.
     */
    fun addressFor(addresses: Addresses, id: String): String {
        return when (id) {
            "btc" -> addresses.bitcoin
            "sol" -> addresses.solana
            "ton" -> addresses.ton
            "trx" -> addresses.tron
            "base" -> addresses.base.ifBlank { addresses.ethereum }
            "bsc" -> addresses.bsc.ifBlank { addresses.ethereum }
            "arb" -> addresses.arbitrum.ifBlank { addresses.ethereum }
            "op" -> addresses.ethereum
            else -> addresses.ethereum
        }
    }

    /**
     * Returns the same set as gasChains.
     */
    fun evmChainIds(): Set<String> = evmChains

    // Chains whose fee is gas price times gas: the EVM chains.
    fun gasChains(): Set<String> = evmChains

    // True when either symbol is a supported chain's native coin (ETH, BTC, SOL ...).
    fun isNativeSymbol(symbol: String, other: String): Boolean =
        supportedChains().any { it.symbol.equals(symbol, ignoreCase = true) || it.symbol.equals(other, ignoreCase = true) }

    /**
     * Builds a fresh list on each call; resolveSelection searches it in this order, so the first
     * entry with a main variant is its last fallback. The fourth variant argument is the decimals
     * count, the same slot createToken fills.
     */
    @JvmStatic fun defaultAssets(): List<WalletAsset> = listOf(
        WalletAsset("BTC", "Bitcoin", "", "", listOf(AssetVariant("btc", "Bitcoin"))),
        WalletAsset("ETH", "Ethereum", "", "", listOf(
            AssetVariant("eth", "Ethereum"),
            AssetVariant("base", "Base"),
            AssetVariant("arb", "Arbitrum One"),
            AssetVariant("op", "Optimism"),
        )),
        WalletAsset("BNB", "BNB", "", "", listOf(AssetVariant("bsc", "BNB Smart Chain"))),
        WalletAsset("SOL", "Solana", "", "", listOf(AssetVariant("sol", "Solana"))),
        WalletAsset("TON", "TON", "", "", listOf(AssetVariant("ton", "TON"))),
        WalletAsset("TRX", "Tron", "", "", listOf(AssetVariant("trx", "Tron"))),
        WalletAsset("USDT", "Tether USD", "", "", listOf(
            AssetVariant("eth", "Ethereum", "0xdAC17F958D2ee523a2206206994597C13D831ec7", 6),
            AssetVariant("bsc", "BNB Chain", "0x55d398326f99059fF775485246999027B3197955", 18),
            AssetVariant("trx", "Tron (TRC20)", "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", 6),
            AssetVariant("arb", "Arbitrum One", "0xFd086bC7CD5C481DCC9C85ebE478A1C0b69FCbb9", 6),
            AssetVariant("op", "Optimism", "0x94b008aA00579c1307B0EF2c499aD98a8ce58e58", 6),
            AssetVariant("base", "Base", "0xfde4C96c8593536E31F229EA8f37b2ADa2699bb2", 6),
            AssetVariant("sol", "Solana", "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB", 6),
        )),
        WalletAsset("USDC", "USD Coin", "", "", listOf(
            AssetVariant("eth", "Ethereum", "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48", 6),
            AssetVariant("bsc", "BNB Chain", "0x8AC76a51cc950d9822D68b83fE1Ad97B32Cd580d", 18),
            AssetVariant("arb", "Arbitrum One", "0xaf88d065e77c8cC2239327C5EDb3A432268e5831", 6),
            AssetVariant("op", "Optimism", "0x0b2C639c533813f4Aa9D7837CAf62653d097Ff85", 6),
            AssetVariant("base", "Base", "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913", 6),
            AssetVariant("sol", "Solana", "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v", 6),
        )),
        WalletAsset("DAI", "Dai", "", "", listOf(
            AssetVariant("eth", "Ethereum", "0x6B175474E89094C44Da98b954EedeAC495271d0F", 18),
            AssetVariant("bsc", "BNB Chain", "0x1AF3F329e8BE154074D8769D1FFa4eE058B1DBc3", 18),
            AssetVariant("arb", "Arbitrum One", "0xDA10009cBd5D07dd0CeCc66161FC93D7c9000da1", 18),
        )),
        WalletAsset("WBTC", "Wrapped BTC", "", "", listOf(AssetVariant("eth", "Ethereum", "0x2260FAC5E5542a773Aa44fBCfeDf7C193bc2C599", 8))),
        WalletAsset("UNI", "Uniswap", "", "", listOf(AssetVariant("eth", "Ethereum", "0x1f9840a85d5aF5bf1D1762F925BDADdC4201F984", 18))),
        WalletAsset("LINK", "Chainlink", "", "", listOf(AssetVariant("eth", "Ethereum", "0x514910771AF9Ca656af840dff83E8264EcF986CA", 18))),
        WalletAsset("AAVE", "Aave", "", "", listOf(AssetVariant("eth", "Ethereum", "0x7Fc66500c84A76Ad7e9c93437bFc5Ac33E2DDaE9", 18))),
        WalletAsset("SHIB", "Shiba Inu", "", "", listOf(AssetVariant("eth", "Ethereum", "0x95aD61b0a150d79219dCF64E1E6Cc01f0B64C4cE", 18))),
        WalletAsset("PEPE", "Pepe", "", "", listOf(AssetVariant("eth", "Ethereum", "0x6982508145454Ce325dDbE47a25d4ec3d2311933", 18))),
        WalletAsset("MATIC", "Polygon", "", "", listOf(AssetVariant("eth", "Ethereum", "0x7D1AfA7B718fb893dB30A3aBc0Cfc608AaCfeBB0", 18))),
    )

    // Returns (asset, held amount, unit price) for known assets, then for held tokens not in the list.
    fun buildHoldings(
        assets: List<WalletAsset>,
        tokens: Map<String, Double>,
        prices: Map<String, Double>,
        stables: Set<String>,
        chainLabel: (String) -> String,
        balance: (WalletAsset, AssetVariant) -> Any?,
        contracts: Map<String, String>,
        decimals: Map<String, Int>,
        verified: Set<String>,
    ): ArrayList<Triple<WalletAsset, Double, Double>> {
        // Every listed symbol goes in here so the second pass skips held tokens already covered by
        // a known asset; the match is case-sensitive.
        val mergedSet = LinkedHashSet<String>()
        assets.forEach { mergedSet.add(it.symbol) }
        val holdingList = ArrayList<Triple<WalletAsset, Double, Double>>()

        assets.forEach { asset ->
            val assetChains = asset.variants
            val key = asset.symbol
            // Only variants whose net is "main" are read through the balance callback.
            val mainChains = assetChains.filter { it.net == "main" }
            val mainKeys = LinkedHashSet<String>()
            // Main keys use the same "SYMBOL@chain" form as the tokens map, so a held key on a
            // main chain is not counted twice.
            mainChains.forEach { chain -> mainKeys.add("$key@${chain.chainId}") }
            val others = LinkedHashMap<String, Double>()
            // Held entries for this symbol on any chain outside the main variants are added as
            // foreign amounts; e.g. with a main eth variant, "USDT@eth" is skipped here and
            // "USDT@other" is summed.
            tokens.forEach { (holdKey, amount) ->
                if (holdKey.substringBefore("@").trim() == key && !mainKeys.contains(holdKey)) {
                    others[holdKey] = amount
                }
            }
            var totalForeign = 0.0
            others.values.forEach { totalForeign += it }
            var nativeTotal = 0.0
            // The balance callback must return a Double for each main variant, since the result is
            // cast.
            mainChains.forEach { nativeTotal = balance(asset, it) as Double + nativeTotal }
            val total = nativeTotal + totalForeign
            // The unit price is the price map entry, else 1.0 for a symbol in stables, else 0.0;
            // e.g. USDT with no price but listed as stable is valued at 1.0.
            holdingList.add(Triple(asset, total, prices[key] ?: if (key in stables) 1.0 else 0.0))
        }

        // Second pass: held tokens with no known asset each become a one-network asset named after
        // their symbol.
        tokens.forEach { (key, count) ->
            val coin = key.substringBefore("@").trim()
            // Empty symbols, known symbols and zero or negative amounts are dropped.
            if (coin.isEmpty() || coin in mergedSet || count <= 0.0) return@forEach
            val chain = key.substringAfter("@", "")
            // The scam filter applies only to unverified keys on EVM chains; tokens on other
            // chains, or in the verified set, are kept whatever their symbol.
            if (key !in verified && chain in evmChains && looksLikeScam(coin, coin)) return@forEach
            val name = chainLabel(chain)
            val address = contracts[key] ?: ""
            // Missing decimals default to 18 through createToken; a missing contract becomes an
            // empty string.
            val token = createToken(decimals[key], chain, name, address)
            val asset = WalletAsset(coin, coin, "", "", listOf(token))
            val price = prices[coin] ?: if (coin in stables) 1.0 else 0.0
            holdingList.add(Triple(asset, count, price))
        }

        return holdingList
    }

    /**
     * Reads one network's balance of an asset from the session, returning 0.0 whenever nothing is
     * recorded.
     */
    @JvmStatic fun balanceOf(session: Session, asset: WalletAsset, v: AssetVariant): Double {
        val chain = v.chainId
        if (v.isNative) {
            // Native coins of btc, eth, sol, ton and trx are read by coin symbol; natives on any
            // other chain, such as base or bsc, fall through to the per-chain locked balances.
            when (chain) {
                "btc" -> return session.nativeBalances()["BTC"] ?: 0.0
                "eth" -> return session.nativeBalances()["ETH"] ?: 0.0
                "sol" -> return session.nativeBalances()["SOL"] ?: 0.0
                "ton" -> return session.nativeBalances()["TON"] ?: 0.0
                "trx" -> return session.nativeBalances()["TRX"] ?: 0.0
            }
            session.lockedBalances.value[chain]?.let { return it }
        } else {
            // Non-native balances are looked up by "SYMBOL@chain", matching the key format used in
            // holdings; a key in another letter case counts when no exact one is held.
            val key = "${asset.symbol}@$chain"
            // An exact key wins; otherwise the first entry that differs only in case is used.
            valueIgnoringCase(session.balances(), key)?.let { return it }
        }
        return 0.0
    }

    /** The value under [key], or else under a key that differs from it only in letter case. */
    fun <V> valueIgnoringCase(map: Map<String, V>, key: String): V? =
        map[key] ?: map.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value

    /**
     * Returns the summed balance and its fiat text, or null when disabled or when the sum is zero
     * or less, so callers can treat null as nothing to show.
     */
    fun totalValue(session: Session, asset: WalletAsset, enabled: Boolean): Pair<Double, String>? {
        if (!enabled) return null
        val assetChains = session.networksByCgId()[asset.cgId] ?: asset.variants
        val balanceSum = assetChains.sumOf { balanceOf(session, asset, it) }
        if (balanceSum <= 0.0) return null
        val usd = TokenCatalog.priceInUsd(asset.symbol, session.prices()) * balanceSum
        // The fiat text is empty when validAmountOrNull rejects the USD amount.
        val formatted = with(CoinUtils) { usd.validAmountOrNull() }?.let { amount ->
            Formatters.formatFiat(session, amount.toDouble())
        } ?: ""
        return balanceSum to formatted
    }

    /**
     * Builds the subtitle for an asset: one chain id, "N networks", or the asset name when no id
     * is left.
     */
    fun networkLabel(session: Session, asset: WalletAsset, enabled: Boolean): String {
        val assetChains = session.networksByCgId()[asset.cgId] ?: asset.variants
        val direct = ArrayList<String>()
        // When enabled, only chains holding a positive balance count; e.g. balances on eth and arb
        // give "2 networks".
        if (enabled) {
            assetChains.forEach {
                if (balanceOf(session, asset, it) > 0.0) {
                    direct.add(it.chainId)
                }
            }
        }
        val all = assetChains.map { it.chainId }
        val label = when {
            direct.isNotEmpty() -> {
                val list = ArrayList<String>()
                direct.forEach { if (!it.isBlank()) list.add(it) }
                val unique = list.distinct()
                when {
                    unique.size == 1 -> unique[0]
                    unique.size > 1 -> "${unique.size} networks"
                    else -> {
                        val availableList = ArrayList<String>()
                        all.forEach { if (!it.isBlank()) availableList.add(it) }
                        val available = availableList.distinct()
                        when {
                            available.isEmpty() -> ""
                            available.size == 1 -> available[0]
                            else -> "${available.size} networks"
                        }
                    }
                }
            }
            else -> {
                // Without balances, all networks are counted; e.g. an asset with seven distinct
                // chains shows "7 networks".
                val availableList = ArrayList<String>()
                all.forEach { if (!it.isBlank()) availableList.add(it) }
                val available = availableList.distinct()
                when {
                    available.isEmpty() -> ""
                    available.size == 1 -> available[0]
                    else -> "${available.size} networks"
                }
            }
        }
        // An empty label falls back to the asset name.
        return label.ifBlank { asset.name }
    }

    /**
     * Draws one list entry; a null balance hides the amount and shows a chevron.
     */
    @Composable
    fun AssetRow(
        icon: String,
        asset: WalletAsset,
        balance: Double?,
        fiat: String,
        network: String,
        chainId: String,
        count: Int,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank network falls back to the asset name, matching what networkLabel returns.
            val subtitle = network.ifBlank { asset.name }
            val amount = balance?.let { Formatters.formatAmount(it) }
            // A blank fiat text becomes null so infoCard leaves that line empty.
            val fiatText = fiat.ifBlank { null }
            CoinUtils.infoCard(
                asset.symbol,
                subtitle,
                amount,
                fiatText,
                {
                    // The chain badge is passed only when the asset spans more than one chain,
                    // using the id primaryChain chose.
                    CoinUtils.tokenAvatar(icon, asset.symbol, asset.name, if (count > 1) chainId else "", network, sizeDp = 40f)
                },
                Modifier.weight(1f),
            )
            // A chevron only for rows that open a further choice.
            if (balance == null) {
                // In the selector a null balance means totals are off or nothing is held, so the
                // row leads on to a network choice.
                Text("\u203a", Modifier.padding(start = 8.dp), color = ColorRoles.Secondary)
            }
        }
    }

    /**
     * Two-step picker: the first tap on an asset sets picked, then a network tap calls onPick with
     * both. picked is null while choosing an asset and holds the asset while choosing a network.
     */
    @Composable
    fun assetSelector(
        session: Session,
        selection: String,
        vault: VaultStore,
        enabled: Boolean = false,
        onExpandedChange: (Boolean) -> Unit = {},
        onPick: (WalletAsset, AssetVariant) -> Unit,
    ) {
        val context = LocalContext.current
        val keyboard = LocalSoftwareKeyboardController.current
        val scope = rememberCoroutineScope()
        val expanded = remember { mutableStateOf(false) }
        val picked = remember { mutableStateOf<WalletAsset?>(null) }
        val query = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        // Every open or close goes through here so the keyboard is hidden and the caller is told
        // of the new state.
        val setExpanded: (Boolean) -> Unit = remember(keyboard, session, onExpandedChange) {
            { open ->
                keyboard?.hide()
                expanded.value = open
                onExpandedChange(open)
            }
        }
        val isBlank = selection.isBlank()
        // A blank selection shows a placeholder asset with no variants, and no balance is looked
        // up for it.
        val pair = if (isBlank) {
            WalletAsset("", "Select asset", "", "", emptyList()) to AssetVariant("", "")
        } else {
            resolveSelection(session, selection)
        }
        val resolvedAsset = pair.first
        val resolvedChain = pair.second

        Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            // Reopening or closing always resets to the asset step with an empty query.
            val toggle: () -> Unit = remember(setExpanded) {
                {
                    setExpanded(!expanded.value)
                    picked.value = null
                    query.value = ""
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(16.dp))
                    .clickable(onClick = toggle)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While a network is being chosen, the header shows the picked asset instead of
                // the current selection.
                val value = picked.value ?: resolvedAsset
                if (isBlank) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(Color.White.copy(alpha = 0.07f), CircleShape)
                            .border(1.dp, Color.White.copy(alpha = 0.12f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("?", color = ColorRoles.Secondary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                } else {
                    // With no icon on the asset, the session's label for the symbol is used.
                    val icon = value.icon.ifBlank { session.resolveSymbolLabel(value.symbol, "") }
                    CoinUtils.tokenAvatar(
                        icon,
                        value.symbol,
                        value.name,
                        if (picked.value != null) "" else resolvedChain.chainId,
                        resolvedChain.network,
                        sizeDp = 40f,
                    )
                }
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(
                        if (isBlank) "Select asset" else value.symbol,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        if (isBlank) "Asset, then network" else if (picked.value != null) "Select network" else resolvedChain.network,
                        color = if (picked.value == null && !isBlank) ColorRoles.Secondary else Accent,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The balance is shown only for a settled selection and when balances are enabled.
                if (picked.value == null && !isBlank && enabled) {
                    val amount = balanceOf(session, resolvedAsset, resolvedChain)
                    Column(Modifier.padding(end = 8.dp), horizontalAlignment = Alignment.End) {
                        Text(Formatters.formatAmount(amount), color = ColorRoles.Secondary, fontSize = 12.sp)
                        val fiatValue = TokenCatalog.priceInUsd(resolvedAsset.symbol, session.prices()) * amount
                        // Amounts under one cent are not shown in fiat.
                        if (fiatValue >= 0.01) {
                            Text(Formatters.formatFiat(session, fiatValue), color = ColorRoles.Secondary, fontSize = 11.sp)
                        }
                    }
                }
                Text(
                    if (expanded.value) "\u25b4" else "\u25be",
                    Modifier.padding(start = 10.dp),
                    color = Color.White,
                )
            }

            if (expanded.value) {
                // These derived states are remembered while the list is open and recompute when
                // the query or the session data they read changes.
                val knownAssets = remember { derivedStateOf { session.assets() } }
                val matchingAssets = remember {
                    derivedStateOf {
                        val text = query.value.trim()
                        knownAssets.value.filter {
                            // An empty query keeps every asset; otherwise symbol or name must
                            // contain it, ignoring case.
                            text.isEmpty() || it.symbol.contains(text, ignoreCase = true) ||
                                it.name.contains(text, ignoreCase = true)
                        }
                    }
                }
                // Ownership is asked of the vault for the matching assets only, so the owned set
                // follows the query.
                val ownedAssets = remember { derivedStateOf { vault.ownedAssets(context, matchingAssets.value) } }
                val ownedSymbols = remember { derivedStateOf { ownedAssets.value.map { it.symbol }.toSet() } }
                val otherAssets = remember {
                    derivedStateOf { matchingAssets.value.filter { it.symbol !in ownedSymbols.value } }
                }
                // Without a query, owned assets come first.
                val displayedAssets = remember {
                    derivedStateOf {
                        // With a query, the list keeps the session's order instead.
                        if (query.value.isBlank()) {
                            matchingAssets.value.filter { it.symbol in ownedSymbols.value } + otherAssets.value
                        } else {
                            matchingAssets.value
                        }
                    }
                }
                // Does nothing unless an asset is picked; the symbol is saved as recent before
                // onPick runs.
                val pickNetwork: (AssetVariant) -> Unit = remember(session, keyboard, onPick, context, setExpanded, scope) {
                    { token ->
                        val asset = picked.value
                        if (asset != null) {
                            sending.value = true
                            keyboard?.hide()
                            saveRecentAsset(context, asset.symbol)
                            // State is reset only after onPick returns, so the sheet closes once
                            // the caller has handled the pick.
                            scope.launch {
                                onPick(asset, token)
                                picked.value = null
                                query.value = ""
                                sending.value = false
                                setExpanded(false)
                            }
                        }
                    }
                }
                val title = if (picked.value == null) "Select asset" else "Select network"
                val back: () -> Unit = remember(setExpanded) {
                    {
                        // In the network step, back returns to the asset list; in the asset step
                        // it closes the sheet.
                        if (picked.value != null) picked.value = null else setExpanded(false)
                    }
                }
                PickerSheet(title, back) {
                    val current = picked.value
                    if (current == null) {
                        items(displayedAssets.value) { item ->
                            val (primary, count) = primaryChain(session, item, enabled)
                            val total = totalValue(session, item, enabled)
                            AssetRow(
                                item.icon, item, total?.first, total?.second ?: "",
                                networkLabel(session, item, enabled), primary, count,
                            ) {
                                // picked is set before pickNetwork runs, because pickNetwork reads
                                // it; an asset with a single network is chosen at once without the
                                // network step.
                                val networks = session.networksByCgId()[item.cgId] ?: item.variants
                                picked.value = item
                                if (networks.size == 1) pickNetwork(networks[0])
                            }
                        }
                    } else {
                        // The same network source as the tap handler, so the listed entries match
                        // what is counted there.
                        val networks = session.networksByCgId()[current.cgId] ?: current.variants
                        items(networks) { token ->
                            AssetRow(
                                current.icon, current,
                                if (enabled) balanceOf(session, current, token) else null,
                                "", token.network, token.chainId, 1,
                            ) { pickNetwork(token) }
                        }
                    }
                }
            }
        }
    }

    // Resolves "SYMBOL@chain", a symbol or a chain id to an asset and one of its networks.
    @JvmStatic fun resolveSelection(session: Session, selection: String): Pair<WalletAsset, AssetVariant> {
        // Lookups run in a fixed order: built-in "SYMBOL@chain", built-in symbol, held balance
        // key, bare chain id, then the first built-in asset.
        val assets = defaultAssets()
        val atIndex = selection.indexOf('@')
        // Requires text before the '@'; a leading '@' skips this step. The symbol match here is
        // case-sensitive.
        if (atIndex > 0) {
            val baseSymbol = selection.substring(0, atIndex)
            val chainId = selection.substring(atIndex + 1)
            assets.firstOrNull { it.symbol == baseSymbol }?.let { asset ->
                asset.variants.firstOrNull { it.chainId == chainId && it.net == "main" }?.let { return asset to it }
                // When the named chain is not a main variant of the asset, its first main variant
                // is used instead.
                asset.variants.firstOrNull { it.net == "main" }?.let { return asset to it }
            }
        }
        // Matches ignoring case, so "trx" resolves to the TRX asset here before the chain-id step
        // is reached.
        assets.firstOrNull { it.symbol.equals(selection, ignoreCase = true) }?.let { asset ->
            asset.variants.firstOrNull { it.net == "main" }?.let { return asset to it }
        }
        val tokenSymbol = selection.substringBefore("@")
        val chainPrefix = selection.substringAfter("@", "")
        // Matches a held key by symbol ignoring case and, when a chain is given, by exact chain;
        // e.g. "arb" first finds any held token whose symbol is ARB.
        session.balances().keys.firstOrNull { key ->
            key.substringBefore("@").trim().equals(tokenSymbol, ignoreCase = true) &&
                (chainPrefix.isEmpty() || key.substringAfter("@", "") == chainPrefix)
        }?.let { key ->
            val chain = key.substringAfter("@", "")
            // The network label comes from the chain list, or is the raw chain id when the chain
            // is not listed.
            val chainLabel = supportedChains().firstOrNull { it.id == chain }?.label ?: chain
            val contract = session.contracts()[key] ?: ""
            val token = createToken(session.decimals()[key], chain, chainLabel, contract)
            // The built asset keeps the symbol as typed, not as stored in the balance key.
            val asset = WalletAsset(tokenSymbol, tokenSymbol, "", "", listOf(token))
            return asset to token
        }
        // Only bare chain ids reach a result here; "hood" is not in the map and falls to the last
        // step.
        val inputNativeSymbol = mapOf(
            "btc" to "BTC", "eth" to "ETH", "sol" to "SOL",
            "ton" to "TON", "trx" to "TRX", "bsc" to "BNB",
            "base" to "ETH", "arb" to "ETH", "op" to "ETH",
        )[selection]
        if (inputNativeSymbol != null) {
            assets.firstOrNull { it.symbol == inputNativeSymbol }?.let { asset ->
                asset.variants.firstOrNull { it.chainId == selection && it.net == "main" }?.let { return asset to it }
                asset.variants.firstOrNull { it.net == "main" }?.let { return asset to it }
            }
        }
        // Throws if no built-in asset has a main variant, so the built-in list must contain at
        // least one.
        val fallback = assets.first { asset -> asset.variants.any { it.net == "main" } }
        return fallback to fallback.variants.first { it.net == "main" }
    }

    /**
     * Reads a comma-separated list from shared preferences, dropping blank parts; nothing stored
     * gives an empty list.
     */
    fun recentAssets(context: Context): ArrayList<String> {
        val raw = context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE)
            .getString("recent_assets", "") ?: ""
        return raw.split(",").filterTo(ArrayList()) { !it.isBlank() }
    }

    /**
     * Moves the symbol to the end and keeps the last four; e.g. [A, B, C, D] plus B gives [A, C,
     * D, B], and plus E gives [B, C, D, E].
     */
    @JvmStatic fun saveRecentAsset(context: Context, symbol: String) {
        val added = listOf(symbol)
        val recent = recentAssets(context).filter { it != symbol }
        val updated = (recent + added).takeLast(4)
        // apply writes in the background, so a read right after still sees the new value in
        // memory.
        context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE)
            .edit()
            .putString("recent_assets", updated.joinToString(","))
            .apply()
    }
}
