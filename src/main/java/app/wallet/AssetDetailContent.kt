/*
 * Builds one asset's detail screen. The asset is taken from the custom list, the core list, or the
 * session's "symbol@chain" balance keys. Main-network balances are summed for a header with a fiat
 * total and the 24h change, followed by action buttons and a per-network breakdown. The activity
 * section first shows cached order history from the "pulzz-history" preferences and the session's
 * activity cache. A LaunchedEffect then runs ActivityLoader.refresh, which fetches transfers per
 * network and writes them into the remembered state holders, so the screen updates on
 * recomposition. matchesAccount and counterpartSymbol decide which swap orders belong to the
 * asset.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs
import org.json.JSONArray

// An asset's detail screen: WalletScreens' AccountContent and matchesAccount, with the order
// history reader they show (DetailTextFormatter's ordersCacheKey and loadHistory).

@Composable
fun AccountContent(session: Session, vault: VaultStore) {
    // Custom assets are searched before the core list, so a custom asset with the same symbol
    // as a core one wins.
    val asset = (session.customAssets() + AssetUtils.defaultAssets()).firstOrNull { it.symbol == session.selectedSymbol }
        ?: run {
            // Build the asset from "symbol@chain" balance keys when it is not a known asset.
            val chains = session.balances().keys.mapNotNull { key ->
                val symbol = key.substringBefore("@")
                // Splits at the first "@", so a key such as "usdc@arb@x" yields the chain "arb@x".
                val chain = key.substringAfter("@", "")
                // A chain is kept only when the key's symbol matches the selected symbol,
                // ignoring case, and the part after "@" is not blank. For example, "usdc@arb"
                // gives "arb" for USDC, while "usdc" with no "@" gives a blank chain and is
                // dropped.
                chain.takeUnless { !symbol.equals(session.selectedSymbol, ignoreCase = true) || chain.isBlank() }
            }.distinct()
            // The built asset uses the selected symbol for both its first and second fields, and
            // empty strings for the next two.
            WalletAsset(
                session.selectedSymbol,
                session.selectedSymbol,
                "",
                "",
                chains.map { chain ->
                    val chainName = AssetUtils.supportedChains().firstOrNull { it.id == chain }?.name ?: chain
                    // A missing contract or decimals entry is passed on as "" or null rather
                    // than skipping the network.
                    val key = session.selectedSymbol + "@" + chain
                    val contract = AssetUtils.valueIgnoringCase(session.contracts(), key) ?: ""
                    // Arguments are decimals, chain id, chain name and contract, in that order;
                    // the chain name falls back to the raw chain id when no supported chain
                    // matches.
                    AssetUtils.createToken(
                        AssetUtils.valueIgnoringCase(session.decimals(), key),
                        chain,
                        chainName,
                        contract
                    )
                }
            )
        }
    // Only networks of kind "main" count toward the header total, the swap button and the
    // per-network list.
    val mainNetworks = asset.variants.filter { it.net == "main" }
    // The total adds up the balances of every main network.
    var total = 0.0
    for (network in mainNetworks) {
        total = AssetUtils.balanceOf(session, asset, network) + total
    }
    // Without a session price, stablecoins count at 1.0 and anything else at 0.0. So 12 unpriced
    // USDC show as 12 in fiat, and 5 of an unpriced token show as 0.
    val price = session.prices()[asset.symbol]
        ?: if (asset.symbol in AssetUtils.stablecoins) 1.0 else 0.0
    // Can be null when no wallet is open; the history loaders then clear the spinner or use an
    // empty address.
    val wallet = session.currentAddresses()

    TopBar(asset.symbol, onBack = { session.goBack() })
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoinIconWithName(asset.symbol, asset.name, size = 56f)
        Column(modifier = Modifier.padding(start = 14.dp).weight(1f)) {
            // Double.MIN_VALUE is the smallest positive Double, so the small format covers values
            // above zero up to 0.01, such as 0.004. Zero and larger amounts use formatFiat.
            val fiat = total * price
            Text(
                if (Double.MIN_VALUE <= fiat && fiat <= 0.01) Formatters.formatSmallFiat(session, fiat)
                else Formatters.formatFiat(session, fiat),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Row {
                Text(
                    Formatters.formatAmount(total) + " " + asset.symbol,
                    color = ColorRoles.Secondary,
                    fontSize = 14.sp
                )
                // A symbol with no recorded change reads as 0.0, which hides the change text.
                val change = session.priceChanges.value[asset.symbol] ?: 0.0
                // Stablecoins hide daily moves below 0.1%.
                val showChange = change != 0.0 &&
                    (!TokenFilters.isStable(asset.symbol, AssetUtils.stablecoins) || abs(change) >= 0.1)
                if (showChange) {
                    // A negative change brings its own minus sign from format, so only a positive
                    // one gets "+"; -1.234 gives "  -1.23% 24h". format uses the default locale,
                    // so the decimal separator follows the device.
                    Text(
                        (if (change > 0.0) "  +" else "  ") + "%.2f".format(change) + "% 24h",
                        color = Color(if (change > 0.0) 0xFF4ADE80 else 0xFFF87171),
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Receive and Send are always shown; Swap is added only when a swap chain exists, so the
        // row holds two or three equal-width buttons.
        AssetActionButton(
            2131230878,
            "Receive",
            Modifier.weight(1f).testTag("asset-receive"),
            onClick = { session.openReceive(asset) }
        )
        AssetActionButton(
            2131230881,
            "Send",
            Modifier.weight(1f).testTag("asset-send"),
            onClick = { session.openSend(asset) }
        )
        // Only main networks on these chain ids can open a swap.
        val swapChains = setOf("eth", "arb", "op", "base", "bsc", "sol")
        // Swap is offered only when some main network is on one of these chains. The first
        // such network, in the asset's network order, becomes the swap chain.
        val swapChain = mainNetworks.firstOrNull { it.chainId in swapChains }?.chainId
        if (swapChain != null) {
            AssetActionButton(
                2131230883,
                "Swap",
                Modifier.weight(1f).testTag("asset-swap"),
                onClick = { session.openSwap(asset, swapChain) }
            )
        }
    }

    // The per-network breakdown appears only when the asset has more than one main network.
    if (mainNetworks.size > 1) {
        // This header, the list and the toggle all depend on having at least two main networks.
        Text(
            "Balances by Network",
            Modifier.padding(top = 18.dp, bottom = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Networks are sorted by fiat value, highest first. When the price is 0.0 every key is
        // 0.0, and the sort keeps the original network order.
        val sorted = mainNetworks.sortedWith(
            compareByDescending { AssetUtils.balanceOf(session, asset, it) * price }
        )
        // showAll starts false and is kept across recompositions.
        var showAll by remember { mutableStateOf(false) }
        // The filter keeps the sorted order. With eth at 10, arb at 0 and op at 3 in fiat, sorted
        // is eth, op, arb and nonZero is eth, op, so the toggle reads "Show all networks (3)".
        val nonZero = sorted.filter { AssetUtils.balanceOf(session, asset, it) > 0.0 }
        // By default only funded networks are listed. If no network has a balance, all
        // networks are listed, so the section is never empty.
        val visible = if (!showAll && nonZero.isNotEmpty()) nonZero else sorted
        for (network in visible) {
            val balance = AssetUtils.balanceOf(session, asset, network)
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(CardBackground, RoundedCornerShape(16.dp))
                    .border(1.dp, CardBorder, RoundedCornerShape(16.dp))
                    .clickable { session.openNetwork(asset, network) }
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // BSC networks use the "bnb" icon; every other network uses its chain id as the
                // icon symbol.
                CoinIconWithName(
                    asset.symbol,
                    network.network,
                    size = 30f,
                    iconSymbol = if (network.chainId == "bsc") "bnb" else network.chainId
                )
                Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                    Text(asset.symbol, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        network.network,
                        color = ColorRoles.Secondary,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The small-fiat rule here is the same as in the header total.
                    val fiat = balance * price
                    Text(
                        if (Double.MIN_VALUE <= fiat && fiat <= 0.01) Formatters.formatSmallFiat(session, fiat)
                        else Formatters.formatFiat(session, fiat),
                        color = if (balance > 0.0) Color.White else ColorRoles.Secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        Formatters.formatAmount(balance) + " " + asset.symbol,
                        color = ColorRoles.Secondary,
                        fontSize = 11.sp
                    )
                }
            }
        }
        // The toggle appears only when some networks are funded and some are empty. In the
        // other cases both views would list the same rows.
        if (nonZero.isNotEmpty() && nonZero.size < sorted.size) {
            // The label flips between the two views on each tap.
            TextButton(
                onClick = { showAll = !showAll },
                modifier = Modifier.testTag("asset-more-networks")
            ) {
                Text(if (showAll) "Hide empty networks" else "Show all networks (${sorted.size})")
            }
        }
    }

    Text(
        "Activity",
        Modifier.padding(top = 18.dp, bottom = 8.dp),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
    val context = LocalContext.current
    // Activity is always read for the main networks, so the key always ends in "|main".
    val cacheKey = asset.symbol + "|main"
    // This state is keyed on the symbol plus "|main", so switching asset starts from that
    // asset's cached activity instead of the previous one's.
    val activity = remember(cacheKey) { mutableStateOf(session.activityCache[cacheKey] ?: emptyList()) }
    // Orders are read from preferences once per key, during composition, and then replaced by
    // refresh.
    val orders = remember(cacheKey) { mutableStateOf(loadHistory(context, wallet)) }
    // "Loading…" is shown only when the cache was empty. Cached rows are shown at once while
    // the refresh runs.
    val status = remember(cacheKey) { mutableStateOf(if (activity.value.isEmpty()) "Loading…" else "") }
    // The refresh reruns when the symbol or the wallet changes, and it writes its results back
    // into the state holders passed in.
    LaunchedEffect(asset.symbol, wallet) {
        // The refresh gets the main networks and the remembered holders, and writes its results
        // into them from inside this effect.
        ActivityLoader.refresh(wallet, mainNetworks, session, cacheKey, status, activity, asset, orders)
    }
    // Orders from either side of a swap are listed newest first. At most 6 orders are shown,
    // then at most 10 activity rows.
    val matchingOrders = orders.value.filter { matchesAccount(asset, it) }.sortedByDescending { it.createdAt }
    // The status string doubles as a flag: "Loading…" shows the spinner, any other non-blank
    // text is shown as a message, and blank shows nothing.
    if (status.value == "Loading…") {
        // The spinner and the "Loading…" text sit centred on one row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(Modifier.size(16.dp), color = ColorRoles.Secondary, strokeWidth = 2.dp)
            Text("  " + status.value, color = ColorRoles.Secondary, fontSize = 13.sp)
        }
    } else if (!status.value.isBlank()) {
        Text(
            status.value,
            Modifier.padding(vertical = 6.dp),
            color = ColorRoles.Secondary,
            fontSize = 13.sp
        )
    }
    // Orders are listed above the transfers, and each opens its own order screen.
    for (order in matchingOrders.take(6)) {
        Box(modifier = Modifier.padding(bottom = 8.dp)) {
            ActivityLoader.OrderRow(session, order, onClick = { session.openOrder(order) })
        }
    }
    // Transfers come out newest first, as refresh sorted them, and only the first ten are drawn.
    for (item in activity.value.take(10)) {
        TransferRow(session, item)
    }
}

/** An order belongs to the asset when either of its sides resolves to the asset's symbol. */
fun matchesAccount(account: WalletAsset, line: OrderInfo): Boolean {
    // Each side resolves as in counterpartSymbol: its symbol, else the native coin, else the raw
    // token string.
    val from = ActivityLoader.counterpartSymbol(line.sellToken, line.sellSymbol, line.srcChain)
    // The sell side is checked first, and the buy side is resolved only when the sell side
    // does not match. Both comparisons ignore case.
    if (from.equals(account.symbol, ignoreCase = true)) return true
    val to = ActivityLoader.counterpartSymbol(line.buyToken, line.buySymbol, line.dstChain)
    // A swap from ETH to USDC therefore appears on both the ETH and the USDC screens.
    return to.equals(account.symbol, ignoreCase = true)
}

/**
 * The key holds the wallet's EVM address in lower case, so a change of case still finds the
 * same history. A null wallet gives an empty address segment.
 */
fun ordersCacheKey(wallet: Addresses?): String {
    // "0xAbC" gives "orders|0xabc|main" and null gives "orders||main". Locale.ROOT keeps the
    // lower-casing the same whatever the device language.
    return "orders|${(wallet?.ethereum ?: "").lowercase(Locale.ROOT)}|main"
}

/**
 * Any read or parse failure yields an empty list. Non-object entries are skipped. A blank
 * status reads as "pending", amounts default to "raw" units, and missing USD values become
 * NaN.
 */
fun loadHistory(context: Context, wallet: Addresses?): List<OrderInfo> {
    // runCatching also covers getString throwing ClassCastException when the key holds something
    // other than a String.
    val raw = runCatching {
        val prefs = context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE)
        prefs.getString(ordersCacheKey(wallet), "")
    }.getOrNull().orEmpty()
    if (raw.isNullOrEmpty()) return emptyList()
    // Text that is not a JSON array gives an empty list rather than an exception.
    val array = runCatching { JSONArray(raw) }.getOrNull() ?: return emptyList()
    val out = ArrayList<OrderInfo>(array.length())
    for (i in 0 until array.length()) {
        val item = array.optJSONObject(i) ?: continue
        // For missing keys, optString gives "", optLong gives 0 and optBoolean gives false unless
        // a default is passed, so an order never fails on an absent field.
        out.add(
            OrderInfo(
                id = item.optString("id"),
                status = item.optString("status").ifBlank { "pending" },
                terminal = item.optBoolean("terminal"),
                provider = item.optString("provider"),
                srcChain = item.optString("src_chain"),
                dstChain = item.optString("dst_chain"),
                sellToken = item.optString("sell_token"),
                buyToken = item.optString("buy_token"),
                sellSymbol = item.optString("sell_symbol"),
                buySymbol = item.optString("buy_symbol"),
                sellAmount = item.optString("sell_amount"),
                amountUnits = item.optString("amount_units", "raw"),
                actualOut = item.optString("actual_out"),
                srcTx = item.optString("source_tx_hash"),
                dstTx = item.optString("destination_tx_hash"),
                createdAt = item.optLong("created_at"),
                updatedAt = item.optLong("updated_at"),
                costUsd = item.optDouble("cost_usd", Double.NaN),
                soldUsd = item.optDouble("sold_usd", Double.NaN),
                recvUsd = item.optDouble("recv_usd", Double.NaN),
                amountOut = item.optString("amount_out"),
                recvEstimated = item.optBoolean("recv_estimated", false),
            ),
        )
    }
    // Entries keep the stored order; callers sort them by createdAt.
    return out
}

/** A round action under the asset header: its icon and label. */
@Composable
fun AssetActionButton(icon: Int, label: String, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // The caller's modifier comes first, so its weight and test tag apply to the whole button.
    // enabled = false ignores taps without changing the look.
    Column(
        modifier.heightIn(min = 64.dp).background(CardBackground, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The label doubles as the icon's content description.
        Image(painterResource(icon), label, Modifier.size(22.dp))
        Text(label, Modifier.padding(top = 4.dp), color = ColorRoles.Primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The detail screen's activity: the asset's transfers per network from the backend's /history, and order rows. */
object ActivityLoader {
    /**
     * Loads the wallet's history on each of [networks] and keeps the rows of [asset]; the rows go
     * to [activity] and the session's cache under [cacheKey], [status] says when there are none,
     * and [orders] is read again from the order cache.
     */
    suspend fun refresh(
        wallet: Addresses?,
        networks: List<AssetVariant>,
        session: Session,
        cacheKey: String,
        status: androidx.compose.runtime.MutableState<String>,
        activity: androidx.compose.runtime.MutableState<List<TxRow>>,
        asset: WalletAsset,
        orders: androidx.compose.runtime.MutableState<List<OrderInfo>>,
    ) {
        // Without a wallet only the spinner is cleared; the shown activity and orders stay as they
        // are.
        if (wallet == null) {
            status.value = ""
            return
        }
        // The collector runs off the main thread, and only its TxRow results are kept. A row with
        // a blank symbol counts as its chain's native coin before the comparison, which ignores
        // case. The newest rows come first.
        val rows = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            AddressCollector(ArrayList(networks), wallet).run().filterIsInstance<TxRow>()
                .filter { it.symbol.ifBlank { AssetUtils.nativeSymbol(it.chain) }.equals(asset.symbol, ignoreCase = true) }
                .sortedByDescending { it.time }
        }
        // This runs after withContext returns, back on the effect's dispatcher, so the state
        // writes happen there.
        activity.value = rows
        // The session cache lets the next visit to this asset show these rows before any loading.
        session.activityCache[cacheKey] = rows
        // The order history is read again because it may have changed since the screen opened; the
        // application context is used since this code has no composition.
        orders.value = loadHistory(PulzzAppContext.get(), wallet)
        // An empty result turns the spinner into a message instead of leaving it running.
        status.value = if (rows.isNotEmpty()) "" else "No activity yet."
    }

    /** The symbol of an order side: its symbol, else the chain's native coin for a native token, else the token. */
    fun counterpartSymbol(token: String, symbol: String, chain: String): String = when {
        // A non-blank symbol always wins over the token.
        symbol.isNotBlank() -> symbol
        // A blank token or the fixed address in this check resolves to the chain's native symbol,
        // so a symbol-less native sell on "arb" shows nativeSymbol("arb"). Any other token string
        // is returned as it is.
        token.isBlank() || token.equals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", ignoreCase = true) -> AssetUtils.nativeSymbol(chain)
        else -> token
    }

    /** A swap order: what was sold for what, and its status. */
    @Composable
    fun OrderRow(session: Session, order: OrderInfo, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().background(CardBackground, RoundedCornerShape(16.dp)).border(1.dp, CardBorder, RoundedCornerShape(16.dp))
                .testTag("order-row").clickable(onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reads as sell side, arrow, buy side, each resolved through counterpartSymbol.
            Text(
                counterpartSymbol(order.sellToken, order.sellSymbol, order.srcChain) + " \u2192 " +
                    counterpartSymbol(order.buyToken, order.buySymbol, order.dstChain),
                Modifier.weight(1f), color = ColorRoles.Primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
            )
            // Terminal orders show their status in grey; the others use ProcessingColor.
            Text(order.status, color = if (order.terminal) ColorRoles.Secondary else ProcessingColor, fontSize = 12.sp)
        }
    }
}

/** The application context for code that runs off a composition. */
private object PulzzAppContext {
    /**
     * ActivityLoader.refresh uses this, since it has no LocalContext to read.
     */
    fun get(): Context = space.pulzz.app.PulzzApp.instance()
}
