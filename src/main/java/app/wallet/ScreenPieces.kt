package app.wallet

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composables that the app's lambdas re-invoke, drawn from their callers as plain rows in
// WalletUiKit's colours.

/** A tappable label/value row with a test tag (ActionLambdas kind 1). */
@Composable
fun InfoRow(label: String, value: String, tag: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the vertical padding is inside the tap area and the test
    // tag covers the whole row.
    Row(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 13.sp)
        Text(value, color = ColorRoles.Primary, fontSize = 13.sp)
    }
}

/** A chip of a label and a value, tagged [tag], with a [note] under it when there is one (ActionLambdas kind 3). */
@Composable
fun TagChip(label: String, value: String, tag: String, note: String) {
    Column(Modifier.testTag(tag).padding(vertical = 4.dp)) {
        Row {
            Text(label, color = ColorRoles.Primary, fontSize = 14.sp)
            Text(" $value", color = ColorRoles.Secondary, fontSize = 14.sp)
        }
        // A note of only spaces counts as none and draws no line.
        if (note.isNotBlank()) Text(note, color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}

/**
 * A pickable row's card (AccountRowContent): the title with [titleContent] beside it and
 * [titleExtra] under it, the amounts on the right; a [zero] balance is dimmed.
 */
@Composable
fun CoinUtils.infoCard(
    title: String,
    amount: String,
    amountSub: String?,
    fiat: String?,
    zero: Boolean,
    titleExtra: String?,
    titleContent: @Composable () -> Unit,
    modifier: Modifier,
) {
    // The alpha applies to the whole row, so a zero balance also dims the title content and the
    // amounts.
    Row(modifier.alpha(if (zero) 0.5f else 1f), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = ColorRoles.Primary, fontSize = 15.sp)
                titleContent()
            }
            if (titleExtra != null) Text(titleExtra, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // An empty amount draws nothing, while amountSub and fiat are left out only when null.
            if (amount.isNotEmpty()) Text(amount, color = ColorRoles.Primary, fontSize = 14.sp)
            if (amountSub != null) Text(amountSub, color = ColorRoles.Primary, fontSize = 14.sp)
            if (fiat != null) Text(fiat, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}

/** The tag beside a pickable token's title: the first part of its [price] pair, tapping it runs [onAction]. */
@Composable
fun EntryBadge(onAction: (SwapToken) -> Unit, token: SwapToken, price: Pair<String, String>?) {
    // No badge when there is no price pair or its first part is empty. The second part is never
    // drawn here.
    if (price != null && price.first.isNotEmpty()) {
        Text(
            price.first,
            Modifier.padding(start = 6.dp).clickable { onAction(token) },
            color = ColorRoles.Secondary,
            fontSize = 11.sp,
        )
    }
}

// The asset picker's list (AccountPickerContent): its groups are assets, their items the asset's
// networks; the section labels are WalletScreenLambdas' picker items.

/** The picker's search field; typing searches the assets. */
@Composable
fun PickSearchField(query: MutableState<String>, selectedGroup: MutableState<WalletAsset?>) {
    // Each keystroke also clears the opened asset, so typing inside an asset's networks returns to
    // the asset results.
    WalletTextField(query.value, "Search", { query.value = it; selectedGroup.value = null }, Modifier.testTag("pick-search"))
}

/** The header over the remaining assets: all of them, or the search results. */
@Composable
fun PickTailHeader(compact: Boolean, query: MutableState<String>) {
    // A query of only spaces counts as no search and keeps the "All assets" header.
    Text(
        if (query.value.isBlank()) "All assets" else "Results",
        Modifier.padding(start = 12.dp, top = 8.dp, bottom = 4.dp),
        color = ColorRoles.Primary,
        fontSize = if (compact) 11.sp else 12.sp,
    )
}

/** One asset: its icon, name, networks and (unless [compact]) its balance; tapping it picks it. */
@Composable
fun PickGroupRow(asset: WalletAsset, onPick: (WalletAsset) -> Unit, compact: Boolean, session: Session) {
    val (primary, count) = AssetUtils.primaryChain(session, asset, !compact)
    // total may be null. Then no amount and an empty second text go to the row.
    val total = AssetUtils.totalValue(session, asset, !compact)
    // The tap hands this asset to onPick through InvokeCallbackAction, cast to the plain () ->
    // Unit the row takes.
    AssetUtils.AssetRow(
        asset.icon, asset, total?.first, total?.second ?: "",
        AssetUtils.networkLabel(session, asset, !compact), primary, count,
        InvokeCallbackAction(onPick, asset, 0) as () -> Unit,
    )
}

/** Back from an asset's networks to the asset list. */
@Composable
fun PickBackRow(selectedGroup: MutableState<WalletAsset?>, asset: WalletAsset, session: Session) {
    // Only the opened asset is cleared. The search text stays, so the earlier results come back.
    Row(
        Modifier.fillMaxWidth().clickable { selectedGroup.value = null }.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back glyph is a single left angle quotation mark.
        Text("\u2039", color = Color.White, fontSize = 22.sp)
        Text(asset.name, Modifier.padding(start = 10.dp), color = ColorRoles.Primary, fontSize = 15.sp)
    }
}

/**
 * One network of the picked asset; tapping it hides the keyboard, records the asset as recent,
 * hands on the asset and chain and the "SYMBOL@chain" selection, and resets the picker.
 */
@Composable
fun PickChildRow(
    network: AssetVariant,
    compact: Boolean,
    session: Session,
    asset: WalletAsset,
    keyboard: SoftwareKeyboardController?,
    onResolve: (WalletAsset, String) -> Unit,
    context: Context,
    onChosen: (String) -> Unit,
    selectedGroup: MutableState<WalletAsset?>,
    query: MutableState<String>,
) {
    // The balance is looked up only outside compact mode, and each network row passes a count of
    // 1.
    AssetUtils.AssetRow(
        asset.icon, asset,
        if (!compact) AssetUtils.balanceOf(session, asset, network) else null,
        "", network.network, network.chainId, 1,
    ) {
        // The keyboard goes first. The picker state is reset only after both callbacks have run,
        // so the next open starts at the full list with no search.
        keyboard?.hide()
        // Only the symbol is stored as recent, not the chosen chain.
        AssetUtils.saveRecentAsset(context, asset.symbol)
        onResolve(asset, network.chainId)
        // Example: symbol "USDC" on chain id "base" gives "USDC@base".
        onChosen(asset.symbol + "@" + network.chainId)
        selectedGroup.value = null
        query.value = ""
    }
}
