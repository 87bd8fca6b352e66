/*
 * Builds the wallet home screen in Compose. It shows a top bar of icon buttons, the wallet
 * switcher and pager with the total value and value-weighted change, favorites, a searchable asset
 * list, a token list limited to known symbols, a small-balance toggle, and an entry to add a
 * custom token by contract address. renderHome reads holdings, balances, tokens and price changes
 * from the Session and passes the derived figures to WalletPager. The search query it owns feeds
 * both the asset filter and the custom-token sheet, which uses it to prefill the address.
 * matchesTokenQuery, isDust and isEvmAddress are pure helpers for these composables.
 */
package app.wallet

import android.animation.ValueAnimator
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

// The home screen and its token search and custom-token entry, moved out of DetailTextFormatter
// (while that file did not compile yet) unchanged but for their indentation.

@Composable
fun renderHome(session: Session, vault: VaultStore) {
    // When addresses is null, the asset list, the small-balance toggle and the custom-token entry
    // are all left out. The header, pager and favorites still render.
    val addresses = session.addresses()
    // Closing the search field does not reset query, so an earlier query keeps filtering the asset
    // list and keeps the dust toggle hidden.
    var searchOpen by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .testTag("home-search-toggle")
                    .clickable { searchOpen = !searchOpen },
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(2131230880), "Search", Modifier.size(22.dp))
            }
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(40.dp)
                    .testTag("go-scan")
                    .clickable { session.openScan() },
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(2131230879), "Scan recipient", Modifier.size(22.dp))
            }
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(40.dp)
                    .testTag("go-history")
                    .clickable { session.openHistory() },
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(2131230866), "Activity", Modifier.size(22.dp))
            }
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(40.dp)
                    .testTag("go-support")
                    .clickable { session.openSupport() },
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(2131230882), "Support", Modifier.size(22.dp))
            }
        }
    }
    homeWalletSwitch(session, vault)
    // Holdings are (asset, amount, price) triples. remember has no key, so this derived state
    // stays the same across recompositions even if a different session is passed in.
    val holdings = remember { derivedStateOf { session.holdings() } }
    var total = 0.0
    // The total is the sum of price × amount.
    for ((_, amount, price) in holdings.value) {
        total += price * amount
    }
    // The change is value-weighted. Example: $100 at +10% and $300 at 0% gives 10/400 = +2.5%.
    // Assets with no change entry count as 0%.
    val change = if (total > 0.0) {
        var weighted = 0.0
        for ((asset, amount, price) in holdings.value) {
            val value = price * amount
            // Changes are keyed by symbol and given in percent, so 10.0 means +10%.
            val pct = session.priceChanges.value[asset.symbol]
            weighted += (pct ?: 0.0) / 100 * value
        }
        weighted / total * 100
    } else {
        // With no value at all, the change is 0 instead of a division by zero.
        0.0
    }
    WalletPager(session, vault, total, change)
    // Favorites are holdings with a positive amount, whatever their price.
    val favorites = remember { derivedStateOf { holdings.value.filter { it.second > 0.0 } } }
    Text(
        "Favorites",
        Modifier.padding(top = 18.dp, bottom = 8.dp),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
    HomeFavorites(session, favorites.value)
    Text(
        "Assets",
        Modifier.padding(top = 18.dp, bottom = 8.dp),
        color = Color.White,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
    var query by remember { mutableStateOf("") }
    if (searchOpen) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(16.dp)),
        ) {
            HomeField(
                query,
                testTag = "home-search",
                placeholder = "Search assets",
                onValueChange = { query = it },
            )
        }
    }
    if (addresses != null) {
        // An empty address is passed, so only symbol and name can match here and the address
        // branch of matchesTokenQuery never applies.
        val visible = remember {
            derivedStateOf {
                holdings.value.filter { (asset, _, _) ->
                    matchesTokenQuery(query, asset.symbol, asset.name, "")
                }
            }
        }
        // The column animates its size changes only when system animators are enabled. Otherwise
        // it resizes at once.
        Column(if (ValueAnimator.areAnimatorsEnabled()) Modifier.animateContentSize() else Modifier) {
            for ((asset, amount, price) in visible.value) {
                HomeAssetRow(session, asset, amount, price, onClick = { session.openAsset(asset) })
            }
        }
    }
    // Symbols are uppercased with Locale.ROOT so the membership checks below do not depend on the
    // device locale.
    val known = AssetUtils.defaultAssets().map { it.symbol.uppercase(Locale.ROOT) }.toSet()
    // Balance keys have the form "SYMBOL@…", and only the symbol part is compared.
    val withBalances = known + session.balances().keys.map { it.substringBefore("@").uppercase(Locale.ROOT) }
    // A token is listed if its symbol is a default asset, has a stored balance, or is a custom
    // asset.
    val listed = withBalances + session.customAssets().map { it.symbol.uppercase(Locale.ROOT) }
    // Tokens that AssetUtils.isNativeSymbol reports as native are dropped even when listed.
    val tokens = session.tokens.value.filter { token ->
        token.symbol.uppercase(Locale.ROOT) in listed && !AssetUtils.isNativeSymbol(token.symbol, token.symbol)
    }
    // Small balances are hidden unless the toggle is on. They are still counted for the toggle
    // label.
    val shownTokens = tokens.filter { token -> DustPreference.showSmall.value || !isDust(token.usdValue) }
    if (shownTokens.isNotEmpty()) {
        Text(
            "Tokens",
            Modifier.padding(top = 8.dp, bottom = 8.dp),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        for (token in shownTokens) {
            CoinUtils.coinItem(session, token)
        }
    }
    // A holding counts as dust only with a positive amount and price. Example: 0.001 at $5 is
    // $0.005 and counts. Tokens are counted from the unfiltered list, so hidden ones still add to
    // the label.
    val dustHoldings = holdings.value.count { (_, amount, price) ->
        amount > 0.0 && price > 0.0 && isDust(amount * price)
    }
    val dustTokens = tokens.count { isDust(it.usdValue) }
    val dust = dustHoldings + dustTokens
    // The toggle is hidden while a search query is present.
    if (addresses != null && query.isEmpty() && dust > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .testTag("home-show-dust")
                .clickable { DustPreference.showSmall.value = !DustPreference.showSmall.value },
            contentAlignment = Alignment.Center,
        ) {
            // Example labels: one dust item gives "Show 1 small balance", three give "Show 3 small
            // balances", and "Hide small balances" shows whenever the preference is on.
            Text(
                if (DustPreference.showSmall.value) {
                    "Hide small balances"
                } else if (dust == 1) {
                    "Show 1 small balance"
                } else {
                    "Show $dust small balances"
                },
                color = Accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    // A token that is not listed is added by its contract address (the token picker's custom
    // entry).
    if (addresses != null) {
        // The outer onPick does nothing here. The sheet closes after a successful add through the
        // wrapper in renderTokenPicker.
        renderTokenPicker(query, { chain, address, onDone -> CustomTokens.add(session, chain, address, onDone) }, { _, _ -> })
    }
}

/**
 * An empty query matches everything. Address matching needs 6 or more characters with no
 * spaces. A query starting with 0x is compared case-insensitively, and any other query must
 * match case exactly.
 */
fun matchesTokenQuery(query: String, symbol: String, name: String, address: String): Boolean {
    // Surrounding spaces are ignored, so "  eth " matches a symbol ETH.
    val q = query.trim()
    if (q.isEmpty()) return true
    // Symbol and name match as case-insensitive substrings before any address rule is tried.
    if (symbol.contains(q, ignoreCase = true) || name.contains(q, ignoreCase = true)) return true
    // Example: "0x12" has only 4 characters and returns false even if the address contains it.
    if (q.length < 6 || address.isEmpty()) return false
    if (q.any { it.isWhitespace() }) return false
    // Example: "0XABCDEF" matches an address containing "0xabcdef", while "abcdef" does not match
    // "ABCDEF".
    return if (q.startsWith("0x", ignoreCase = true)) {
        address.contains(q, ignoreCase = true)
    } else {
        address.contains(q)
    }
}

/**
 * Shows a full-width "+ Add custom token" row that toggles the custom-token sheet. The open flag
 * lives here, so dismissing the sheet or a successful pick both close it.
 */
@Composable
fun renderTokenPicker(
    query: String,
    onCustom: (String, String, (String?) -> Unit) -> Unit,
    onPick: (String, String) -> Unit,
) {
    var open by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clickable { open = !open }
            .testTag("custom-token-open"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            "+ Add custom token",
            color = Accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    if (open) {
        renderCustomTokenRow(
            query,
            onCustom,
            { open = false },
            { chain, address ->
                onPick(chain, address)
                open = false
            },
        )
    }
}

@Composable
fun renderNotInListHint() {
    Text(
        "Not in the list. Use + Add custom token below to add this contract.",
        Modifier.padding(12.dp),
        color = NoteColor,
        fontSize = 14.sp,
    )
}

@Composable
fun renderCustomTokenRow(
    query: String,
    onCustom: (String, String, (String?) -> Unit) -> Unit,
    onDismiss: () -> Unit,
    onPick: (String, String) -> Unit,
) {
    // Only supported chains that are also in AssetUtils.evmChains are offered, as (id, label)
    // pairs. They are computed once per composition.
    val chains = remember { AssetUtils.supportedChains().map { it.id to it.label }.filter { it.first in AssetUtils.evmChains } }
    // The chain starts unset, so the add button stays disabled until a chain row is tapped.
    var chain by remember { mutableStateOf<String?>(null) }
    // The query prefills the address only when it is already a full EVM address.
    var address by remember { mutableStateOf(query.trim().takeIf { isEvmAddress(it) } ?: "") }
    var busy by remember { mutableStateOf(false) }
    // Any edit to the address clears the previous error.
    var error by remember { mutableStateOf("") }
    val clipboard = LocalClipboardManager.current
    PickerSheet("Add custom token", onDismiss) {
        items(chains) { (id, name) ->
            Text(
                name,
                Modifier
                    .fillMaxWidth()
                    .testTag("custom-chain-$id")
                    .clickable { chain = id }
                    .padding(12.dp),
                color = if (id == chain) Accent else Color.White,
            )
        }
        item {
            HomeField(
                address,
                testTag = "custom-token",
                onValueChange = {
                    address = it.trim()
                    error = ""
                },
            )
            // The paste action trims the clipboard text before using it as the address.
            if (clipboard.hasText()) {
                Text(
                    "PASTE",
                    Modifier.clickable { clipboard.getText()?.text?.let { address = it.trim() } },
                    color = Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            if (error.isNotEmpty()) {
                Text(error, color = Color(0xFFFF9B9B), fontSize = 12.sp)
            }
            // Enabled only with a chain chosen, a valid 42-character 0x address, and no add in
            // progress. When the add ends, an added token closes the sheet and a failure shows its
            // message.
            PrimaryButton("Add custom token", Modifier.testTag("add-custom-token"), chain != null && isEvmAddress(address) && !busy) {
                // Copying chain into a local val lets it be smart-cast to non-null and keeps the
                // chain chosen at tap time for the completion.
                val picked = chain
                if (picked != null) {
                    // busy disables the button until onCustom reports back, so a second add cannot
                    // start meanwhile.
                    busy = true
                    onCustom(picked, address) { message ->
                        busy = false
                        if (message == null) onPick(picked, address) else error = message
                    }
                }
            }
        }
    }
}

/**
 * Dust is strictly between $0 and $0.01. Exactly zero is not dust.
 */
fun isDust(usd: Double): Boolean = usd > 0.0 && usd < 0.01

fun isEvmAddress(text: String): Boolean {
    // Exactly 42 characters: "0x" or "0X" followed by 40 hex digits, of either case.
    if (text.length == 42 && text[0] == '0' && (text[1] == 'x' || text[1] == 'X')) {
        // Checks the 40 characters after the prefix. Example: a 'g' anywhere there returns false
        // at once.
        for (c in text.drop(2)) {
            if (c !in '0'..'9' && c !in 'a'..'f' && c !in 'A'..'F') return false
        }
        return true
    }
    return false
}
