// AccountContent, matchesAccount and WalletConnectContent of WalletScreens, moved here unchanged
// from WalletScreens.2.kt so that its other screens build: these wait for Home's asset types and
// WalletConnect's manager. Join them back into WalletScreens.2.kt's object once they compile.
package app.wallet

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valtatix.walletkit.client.WalletKit
import java.util.Locale
import kotlin.math.abs

object WalletScreens {
    @Composable
    fun AccountContent(session: Session, vault: VaultStore) {
        // Custom assets are searched before the core list, so a custom asset with the same symbol
        // as a core one wins.
        val asset = (session.customAssets + SwapHelpers.coreSymbols()).firstOrNull { it.symbol == session.selectedSymbol }
            ?: run {
                // Build the asset from "symbol@chain" balance keys when it is not a known asset.
                val chains = session.tokenBalances.keys.mapNotNull { key ->
                    val symbol = key.substringBefore("@")
                    val chain = key.substringAfter("@", "")
                    // A chain is kept only when the key's symbol matches the selected symbol,
                    // ignoring case, and the part after "@" is not blank. For example, "usdc@arb"
                    // gives "arb" for USDC, while "usdc" with no "@" gives a blank chain and is
                    // dropped.
                    chain.takeUnless { !symbol.equals(session.selectedSymbol, ignoreCase = true) || chain.isBlank() }
                }.distinct()
                Asset(
                    session.selectedSymbol,
                    session.selectedSymbol,
                    "",
                    "",
                    chains.map { chain ->
                        val chainName = SwapHelpers.chains().firstOrNull { it.id == chain }?.name ?: chain
                        // A missing contract or decimals entry is passed on as "" or null rather
                        // than skipping the network.
                        val contract = session.tokenContracts[session.selectedSymbol + "@" + chain] ?: ""
                        SwapHelpers.networkEntry(
                            session.tokenDecimals[session.selectedSymbol + "@" + chain],
                            chain,
                            chainName,
                            contract
                        )
                    }
                )
            }
        // Only networks of kind "main" count toward the header total, the swap button and the
        // per-network list.
        val mainNetworks = asset.networks.filter { it.kind == "main" }
        var total = 0.0
        for (network in mainNetworks) {
            total = SwapHelpers.networkBalance(session, asset, network) + total
        }
        val price = session.prices[asset.symbol]
            ?: if (asset.symbol in SwapHelpers.stablecoins) 1.0 else 0.0
        val wallet = session.wallet

        AppUi.ScreenHeader(asset.symbol, actions = { AppUi.HeaderActions(session) }, onBack = { session.goBack() })
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoinIconWithName(asset.symbol, asset.name, size = 56f)
            Column(modifier = Modifier.padding(start = 14.dp).weight(1f)) {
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
                        color = AppUi.mutedColor(),
                        fontSize = 14.sp
                    )
                    val change = session.priceChanges.value[asset.symbol] ?: 0.0
                    // Stablecoins hide daily moves below 0.1%.
                    val showChange = change != 0.0 &&
                        (!StableCoins.isStable(asset.symbol, SwapHelpers.stablecoins) || abs(change) >= 0.1)
                    if (showChange) {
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
            ActionButton(
                2131230878,
                "Receive",
                Modifier.weight(1f).testTag("asset-receive"),
                onClick = { session.openReceive(asset) }
            )
            ActionButton(
                2131230881,
                "Send",
                Modifier.weight(1f).testTag("asset-send"),
                onClick = { session.openSend(asset) }
            )
            val swapChains = setOf("eth", "arb", "op", "base", "bsc", "sol")
            // Swap is offered only when some main network is on one of these chains. The first
            // such network, in the asset's network order, becomes the swap chain.
            val swapChain = mainNetworks.firstOrNull { it.chain in swapChains }?.chain
            if (swapChain != null) {
                ActionButton(
                    2131230883,
                    "Swap",
                    Modifier.weight(1f).testTag("asset-swap"),
                    onClick = { session.openSwap(asset, swapChain) }
                )
            }
        }

        // The per-network breakdown appears only when the asset has more than one main network.
        if (mainNetworks.size > 1) {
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
                compareByDescending { SwapHelpers.networkBalance(session, asset, it) * price }
            )
            var showAll by remember { mutableStateOf(false) }
            val nonZero = sorted.filter { SwapHelpers.networkBalance(session, asset, it) > 0.0 }
            // By default only funded networks are listed. If no network has a balance, all
            // networks are listed, so the section is never empty.
            val visible = if (!showAll && nonZero.isNotEmpty()) nonZero else sorted
            for (network in visible) {
                val balance = SwapHelpers.networkBalance(session, asset, network)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .background(AppUi.cardBackground, RoundedCornerShape(16.dp))
                        .border(1.dp, AppUi.cardBorder, RoundedCornerShape(16.dp))
                        .clickable { session.openNetwork(asset, network) }
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CoinIconWithName(
                        asset.symbol,
                        network.name,
                        size = 30f,
                        badge = if (network.chain == "bsc") "bnb" else network.chain
                    )
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                        Text(asset.symbol, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Text(
                            network.name,
                            color = AppUi.mutedColor(),
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        val fiat = balance * price
                        Text(
                            if (Double.MIN_VALUE <= fiat && fiat <= 0.01) Formatters.formatSmallFiat(session, fiat)
                            else Formatters.formatFiat(session, fiat),
                            color = if (balance > 0.0) Color.White else AppUi.mutedColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            Formatters.formatAmount(balance) + " " + asset.symbol,
                            color = AppUi.mutedColor(),
                            fontSize = 11.sp
                        )
                    }
                }
            }
            // The toggle appears only when some networks are funded and some are empty. In the
            // other cases both views would list the same rows.
            if (nonZero.isNotEmpty() && nonZero.size < sorted.size) {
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
        val cacheKey = asset.symbol + "|main"
        // This state is keyed on the symbol plus "|main", so switching asset starts from that
        // asset's cached activity instead of the previous one's.
        val activity = remember(cacheKey) { mutableStateOf(session.activityCache[cacheKey] ?: emptyList()) }
        val orders = remember(cacheKey) { mutableStateOf(WalletUi.cachedOrders(context, session.wallet)) }
        // "Loading…" is shown only when the cache was empty. Cached rows are shown at once while
        // the refresh runs.
        val status = remember(cacheKey) { mutableStateOf(if (activity.value.isEmpty()) "Loading…" else "") }
        // The refresh reruns when the symbol or the wallet changes, and it writes its results back
        // into the state holders passed in.
        LaunchedEffect(asset.symbol, session.wallet) {
            ActivityLoader.refresh(wallet, mainNetworks, session, cacheKey, status, activity, asset, orders)
        }
        // Orders from either side of a swap are listed newest first. At most 6 orders are shown,
        // then at most 10 activity rows.
        val matchingOrders = orders.value.filter { matchesAccount(asset, it) }.sortedByDescending { it.createdAt }
        // The status string doubles as a flag: "Loading…" shows the spinner, any other non-blank
        // text is shown as a message, and blank shows nothing.
        if (status.value == "Loading…") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppUi.LoadingSpinner(alpha = 52, size = 16.dp)
                Text("  " + status.value, color = AppUi.mutedColor(), fontSize = 13.sp)
            }
        } else if (!status.value.isBlank()) {
            Text(
                status.value,
                Modifier.padding(vertical = 6.dp),
                color = AppUi.mutedColor(),
                fontSize = 13.sp
            )
        }
        for (order in matchingOrders.take(6)) {
            Box(modifier = Modifier.padding(bottom = 8.dp)) {
                TxHistory.OrderRow(session, order, onClick = { session.openOrder(order) })
            }
        }
        for (item in activity.value.take(10)) {
            ActivityUi.ActivityRow(session, item)
        }
    }

    /** An order belongs to the asset when either of its sides resolves to the asset's symbol. */
    fun matchesAccount(account: Asset, line: OrderInfo): Boolean {
        val from = TxHistory.counterpartSymbol(line.sellToken, line.sellSymbol, line.srcChain)
        // The sell side is checked first, and the buy side is resolved only when the sell side
        // does not match. Both comparisons ignore case.
        if (from.equals(account.symbol, ignoreCase = true)) return true
        val to = TxHistory.counterpartSymbol(line.buyToken, line.buySymbol, line.dstChain)
        return to.equals(account.symbol, ignoreCase = true)
    }

    @Composable
    fun WalletConnectContent(session: Session) {
        var pairInput by remember { mutableStateOf("") }

        AppUi.ScreenHeader("WalletConnect", onBack = { session.goBack() })
        Spacer(modifier = Modifier.height(8.dp))
        AppUi.HintText("Connects this wallet to dApp sites (Uniswap, OpenSea and others). Open a site in your browser, choose WalletConnect, copy the wc: link and paste it here.")

        Spacer(modifier = Modifier.height(6.dp))
        // While a proposal is pending, the top shows "Ready to pair" and the status message moves
        // to the bottom of the screen.
        if (WalletConnectManager.pendingProposalState.value) {
            Text(
                "Ready to pair",
                Modifier.padding(bottom = 10.dp),
                color = Color(0xFF9BE3B0),
                fontSize = 13.sp
            )
        } else if (!WalletConnectManager.statusMessage().isBlank()) {
            AppUi.HintText(WalletConnectManager.statusMessage())
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }

        AppUi.WalletTextField(value = pairInput, placeholder = "wc:…", onValueChange = { pairInput = it })
        Spacer(modifier = Modifier.height(8.dp))
        // Pair button
        AppUi.PrimaryButton("Pair", onClick = { WalletConnectManager.pair(pairInput) })
        TextButton(
            onClick = { session.openScanner() },
            modifier = Modifier.testTag("wc-scan")
        ) {
            Text("Scan QR code")
        }

        val version = WalletConnectManager.sessionsVersion()
        val pending = WalletConnectManager.pendingProposalState.value
        // The session list is re-read only when the sessions version or the pending flag changes.
        // A failure in WalletKit shows no sessions instead of crashing the screen.
        val sessions = remember(version, pending) {
            runCatching { WalletKit.getListOfActiveSessions() }.getOrElse { emptyList() }
        }
        val pendingNow = WalletConnectManager.pendingProposalState.value
        // Maps each session topic to the label of the wallet it is connected with.
        val walletLines = remember(version, pendingNow) {
            val accountsByTopic = sessions.associate { site ->
                site.topic to site.namespaces.values.flatMap { it.accounts }
            }
            // Only the provider reference is read under the lock. It is called outside the lock,
            // and if it throws, no slot addresses are used.
            val slotProvider = synchronized(WalletConnectManager.lock) { WalletConnectManager.slotAddressProvider }
            val slotEthAddresses = runCatching { slotProvider() }.getOrElse { emptyList() }
            accountsByTopic.mapNotNull { (topic, sessionAccounts) ->
                val addresses = sessionAccounts.mapNotNull { CaipAccounts.ethAddress(it) }
                // An address that is one of this app's slot addresses is preferred, falling back
                // to the first Ethereum address in the session.
                val address = addresses.firstOrNull { WalletUi.slotIndex(it, slotEthAddresses) != null }
                    ?: addresses.firstOrNull()
                val label = address?.let { WalletUi.walletLabel(null, WalletUi.slotIndex(it, slotEthAddresses), it) }
                // Topics with no Ethereum account get no entry, so the wallet line for them
                // receives null.
                label?.let { topic to it }
            }.toMap()
        }

        if (sessions.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                "Connected sites",
                Modifier.padding(bottom = 6.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            for (site in sessions) {
                val metaData = site.metaData
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(14.dp))
                        .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(14.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A null or blank site name falls back to "Connected site".
                        val name = metaData?.name?.takeUnless { it.isBlank() } ?: "Connected site"
                        Text(name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        val url = metaData?.url
                        if (url != null && !url.isBlank()) {
                            // The scheme and trailing slashes are stripped for display only. The
                            // !! is reached only after url was checked to be non-null.
                            Text(
                                metaData!!.url.removePrefix("https://").removePrefix("http://").trimEnd('/'),
                                color = AppUi.secondaryText,
                                fontSize = 12.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        WalletUi.WalletAddressLine(walletLines[site.topic], tag = "wc-site-wallet-line")
                    }
                    TextButton(
                        onClick = { WalletConnectManager.disconnect(site) },
                        modifier = Modifier.testTag("wc-disconnect")
                    ) {
                        Text("Disconnect")
                    }
                }
            }
        }
        // This is the bottom copy of the status message, shown only while a proposal is pending,
        // because the top slot is then taken by "Ready to pair".
        if (!WalletConnectManager.statusMessage().isBlank() && WalletConnectManager.pendingProposalState.value) {
            Spacer(modifier = Modifier.height(6.dp))
            AppUi.HintText(WalletConnectManager.statusMessage())
        }
    }

}
