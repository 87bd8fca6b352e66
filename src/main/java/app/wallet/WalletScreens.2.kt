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
    fun ActionButton(icon: Int, label: String, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
        Row(
            modifier = modifier
                .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(16.dp))
                .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(icon),
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppUi.accent)
            )
            Text(
                label,
                modifier = Modifier.padding(start = 6.dp).weight(1f, fill = false),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    @Composable
    fun InviteContent(session: Session) {
        val context = LocalContext.current
        val wallet = session.wallet
        // The code is the last 8 characters of the address, upper-cased with Locale.ROOT so the
        // result does not depend on the device language. For example, an address ending
        // "…a1b2c3d4" gives "A1B2C3D4". With no wallet the code is "".
        val code = wallet?.address?.takeLast(8)?.uppercase(Locale.ROOT) ?: ""
        val shareText = "Join me on ORBIT — a self-custody crypto wallet. My invite code: $code"
        val copied = remember { mutableStateOf(false) }
        // The code is registered once per code value, and again if the wallet's code changes.
        LaunchedEffect(code) { session.registerInviteCode(code) }
        // The effect restarts on every change of the flag, which lets the flag reset after
        // "Copied" has been shown.
        LaunchedEffect(copied.value) { AppUi.autoReset(copied) }

        AppUi.ScreenHeader("Invite friends", onBack = { session.goBack() })
        AppUi.HintText("Share your code. Rewards program is coming — invites are already counted.")
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(18.dp))
                .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(18.dp))
                .padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Your invite code", color = AppUi.secondaryText, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                code,
                Modifier.testTag("invite-code"),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "Friends invited: ${session.invitedCount.value}",
                Modifier.testTag("invite-count"),
                color = AppUi.secondaryText,
                fontSize = 13.sp
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Box(
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("invite-copy")
                    .clickable {
                        AppUi.copyToClipboard(context, shareText)
                        copied.value = true
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (copied.value) "Copied" else "Copy invite",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Box(
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(AppUi.accentBrush, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("invite-share")
                    .clickable { AppUi.shareText(context, shareText) },
                contentAlignment = Alignment.Center
            ) {
                Text("Share", color = Color(0xFF1A100C), fontWeight = FontWeight.Bold)
            }
        }

        val friendCode = remember { mutableStateOf("") }
        val applyState = remember { mutableStateOf("") }
        Spacer(modifier = Modifier.height(18.dp))
        Text("Have a friend's code?", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            BasicTextField(
                value = friendCode.value,
                onValueChange = {
                    friendCode.value = it
                    applyState.value = ""
                },
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 15.dp)
                    .testTag("friend-code"),
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                singleLine = true,
                cursorBrush = SolidColor(Color.White),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (friendCode.value.isEmpty()) {
                            Text("Enter code", color = AppUi.secondaryText)
                        }
                        innerTextField()
                    }
                }
            )
            Box(
                modifier = Modifier.height(50.dp)
                    .background(
                        if (friendCode.value.isBlank()) SolidColor(Color.White.copy(alpha = 0.04f)) else AppUi.accentBrush,
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("friend-code-apply")
                    .clickable(enabled = !friendCode.value.isBlank() && applyState.value != "busy") {
                        session.applyFriendCode(friendCode.value, applyState)
                    }
                    .padding(horizontal = 18.dp),
                contentAlignment = Alignment.Center
            ) {
                // Any state other than "done", "busy" or "err", including "", shows "Apply".
                val label = when (applyState.value) {
                    "done" -> "Applied"
                    "busy" -> "…"
                    "err" -> "Try again"
                    else -> "Apply"
                }
                Text(
                    label,
                    color = if (friendCode.value.isBlank()) AppUi.secondaryText else Color(0xFF1A100C),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    fun SupportContent(session: Session) {
        val context = LocalContext.current
        val input = remember { mutableStateOf("") }
        val messages = remember { mutableStateOf<List<SupportMessage>>(emptyList()) }
        val blocked = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf("") }
        val handler = Handler(Looper.getMainLooper())
        val lifecycleOwner = context as? LifecycleOwner
        // Messages are only polled while the screen is at least started.
        val visible = remember {
            val state = lifecycleOwner?.lifecycle?.currentState
            mutableStateOf(state == null || state >= Lifecycle.State.STARTED)
        }
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                visible.value = event.targetState.isAtLeast(Lifecycle.State.STARTED)
            }
            lifecycleOwner?.lifecycle?.addObserver(observer)
            // The observer is removed when the owner changes or the screen leaves composition, so
            // it does not outlive the screen.
            onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
        }
        val sentCount = remember { mutableIntStateOf(0) }
        // Polling restarts when visibility changes and after each send, because send increments
        // sentCount.
        LaunchedEffect(visible.value, sentCount.intValue) {
            SupportChat.poll(visible, messages)
        }

        Column(modifier = Modifier.fillMaxSize()) {
            AppUi.ScreenHeader("Support", onBack = { session.goBack() })
            Text(
                "Support can read this chat. Never paste the 12 recovery words.",
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
                color = AppUi.secondaryText,
                fontSize = 13.sp
            )
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().testTag("support-messages")) {
                items(messages.value) { SupportChat.MessageBubble(it) }
            }
            if (blocked.value) {
                Text(
                    "That message looks like the recovery words. It was not sent.",
                    Modifier.padding(bottom = 6.dp),
                    color = Color(0xFFFFB088),
                    fontSize = 13.sp
                )
            }
            if (!error.value.isBlank()) {
                Text(
                    error.value,
                    Modifier.padding(bottom = 6.dp),
                    color = Color(0xFFFFB088),
                    fontSize = 13.sp
                )
            }

            // Input bar
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(1f)
                        .height(52.dp)
                        .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(26.dp))
                        .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(26.dp))
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                        .testTag("support-input"),
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                    cursorBrush = SolidColor(Color.White)
                )
                Box(
                    modifier = Modifier.padding(start = 8.dp)
                        .size(52.dp)
                        .background(AppUi.accentBrush, CircleShape)
                        .testTag("support-send")
                        .clickable { SupportChat.send(input, blocked, handler, error, sentCount) },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(2131230881),
                        contentDescription = "Send",
                        modifier = Modifier.size(22.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun SettingsContent(session: Session, vault: VaultStore) {
        val showLogout = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        AppUi.ScreenHeader("Profile", onBack = { session.goBack() })
        var notificationsOpen by remember { mutableStateOf(false) }

        Text(
            "Settings",
            Modifier.padding(top = 8.dp, bottom = 6.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Balance alerts default to on when the preference has never been set.
        val prefs = remember { context.getSharedPreferences("pulzz-watch", 0) }
        val balanceAlerts = remember { mutableStateOf(prefs.getBoolean("enabled", true)) }
        AppUi.SettingsRow(
            2131230851,
            "Notifications",
            if (balanceAlerts.value) "Balance alerts on" else "Off",
            onClick = { notificationsOpen = !notificationsOpen }
        )
        if (notificationsOpen) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Balance notifications", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        "Push alerts when funds arrive or leave, even while the app is closed",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = balanceAlerts.value,
                    onCheckedChange = { BalanceAlerts.setEnabled(prefs, context, balanceAlerts, it) }
                )
            }
            val wallet = session.wallet
            // New-token alerts are stored per wallet under the lower-cased address. With no wallet
            // the key is just "new-tokens-".
            val newTokensKey = "new-tokens-" + (wallet?.address ?: "").lowercase(Locale.ROOT)
            // The state is keyed on the preference key, so switching wallet re-reads that wallet's
            // setting. The default is off.
            val newTokenAlerts = remember(newTokensKey) { mutableStateOf(prefs.getBoolean(newTokensKey, false)) }
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("New token alerts", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        "Push when a token this wallet doesn't hold arrives",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = newTokenAlerts.value,
                    onCheckedChange = {
                        BalanceAlerts.setNewTokenAlerts(prefs, newTokensKey, context, session, newTokenAlerts, it)
                    }
                )
            }
        }

        // Biometric unlock is read from the vault's preferences and defaults to off. The row is
        // shown only when biometrics are usable.
        val biometricUnlock = remember { mutableStateOf(vault.prefs.getBoolean("bio", false)) }
        if (WalletUi.canUseBiometrics()) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Fingerprint unlock", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        if (biometricUnlock.value) "Asked at unlock and before signing" else "Off — PIN only",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = biometricUnlock.value,
                    onCheckedChange = { vault.setBiometricUnlock(context, biometricUnlock, it) }
                )
            }
        }

        AppUi.SettingsRow(2131230868, "Recovery phrase", onClick = { session.openRecoveryPhrase() })
        AppUi.SettingsRow(2131230865, "Invite friends", onClick = { session.openInvite() })
        AppUi.SettingsRow(2131230882, "Support chat", onClick = { session.openSupport() })
        AppUi.SettingsRow(2131230870, "WalletConnect", onClick = { session.openWalletConnect() })
        var showCurrency by remember { mutableStateOf(false) }
        AppUi.SettingsRow(2131230860, "Currency", session.currency, onClick = { showCurrency = true })
        if (showCurrency) {
            Sheets.SelectionSheet(
                "Currency",
                onDismiss = { showCurrency = false },
                content = { AppUi.CurrencyOptions(session) },
                onSelect = { currency ->
                    session.setCurrency(vault, currency)
                    showCurrency = false
                }
            )
        }
        ProfileSections.Content(session)
        AppUi.SettingsRow(2131230871, "Log out", onClick = { showLogout.value = true })
        // Logging out always goes through a confirmation dialog, and dismissing it just hides the
        // dialog.
        if (showLogout.value) {
            Dialog(onDismissRequest = { showLogout.value = false }) {
                AppUi.LogoutConfirmation(vault, session, context, showLogout)
            }
        }
    }
}
