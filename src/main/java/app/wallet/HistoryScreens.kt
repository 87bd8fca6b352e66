/*
 * Builds the Activity list body as LazyListScope items, and draws the detail screen of one
 * transaction or swap order. historyItems owns no state. It reads and writes the filters, open
 * menus, rows, cursors and paging flag the caller holds. It emits items in a fixed order: filters,
 * the open menu's options, notices, sends in flight, swaps in progress, the timeline rows, and
 * last a paging item whose effect loads more pages and merges them into rows.
 * transactionDetailScreen shows the selected row, else the selected order, as DetailLine rows in a
 * card plus an explorer block for the hash. orderStatus and rowStatus map raw status strings to a
 * label and tone.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.explorer.ExplorerContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The list body of HistoryContent (its filters, sends and orders in progress, the rows
// and the paging), the transaction screen, and the small types QuoteRepositoryKt.kt names.

/** The kinds of row the kind filter offers, with their labels. */
private val historyKinds = linkedMapOf(
    "All" to "All types", "transfer" to "Transfers", "swap" to "Swaps", "approve" to "Approvals", "call" to "Contract calls",
)

/** The periods the period filter offers (periodMillis reads them). */
private val historyPeriods = listOf("All", "24h", "7d", "30d")

/** An order's status as its row and detail show it. */
internal fun orderStatus(order: OrderInfo): TxStatus = when (order.status.lowercase(Locale.ROOT)) {
    "completed" -> TxStatus("Completed", IncomingColor)
    "refunded" -> TxStatus("Refunded", MutedText)
    "failed", "expired", "cancelled" -> TxStatus("Failed", Color(0xFFF87171))
    else -> TxStatus("Processing", ProcessingColor)
}

/** A filter button: its label, highlighted while its options are open or a value is picked. */
@Composable
private fun FilterChip(label: String, selected: Boolean, tag: String, onClick: () -> Unit) {
    // One shape is used for both fill and border so their corners line up.
    val shape = RoundedCornerShape(12.dp)
    // The first padding is outer margin outside the fill and tap area; the last one is the chip's
    // inner spacing.
    Box(
        Modifier.padding(end = 8.dp, bottom = 8.dp)
            .background(if (selected) Accent.copy(alpha = 0.16f) else CardBackground, shape)
            .border(1.dp, if (selected) Accent.copy(alpha = 0.5f) else CardBorder, shape)
            .testTag(tag)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        // Selected chips draw their label in the accent colour; others use the primary text
        // colour.
        Text(label, color = if (selected) Accent else ColorRoles.Primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A line of text in the list: a notice, the empty state, an error. */
@Composable
private fun ListNote(text: String, tag: String, color: Color = SecondaryText, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the fill, padding and tag are added after it.
    Text(text, modifier.fillMaxWidth().padding(vertical = 12.dp).testTag(tag), color = color, fontSize = 14.sp)
}

/**
 * The body of the Activity list: network, type and period filters, the sends in flight, the swaps
 * in progress, the rows of the chosen period, and the next pages as the end of the list comes into
 * view.
 */
fun LazyListScope.historyItems(
    session: Session,
    periodFilter: MutableState<String>,
    chainMenuOpen: MutableState<Boolean>,
    chainFilter: MutableState<String>,
    kindMenuOpen: MutableState<Boolean>,
    kindFilter: MutableState<String>,
    chains: List<String>,
    showEmpty: State<Boolean>,
    pendingOrders: State<List<OrderInfo>>,
    loadError: MutableState<String>,
    openOrders: State<List<OrderInfo>>,
    activeOrders: State<List<OrderInfo>>,
    animationsEnabled: Boolean,
    now: MutableLongState,
    rows: MutableState<List<TxRow>>,
    isEmpty: State<Boolean>,
    timeline: State<List<TxRow>>,
    cursors: MutableState<Map<String, String>>,
    screenHeight: Float,
    context: Context,
    loadingMore: MutableState<Boolean>,
    hasWallet: State<Boolean>,
    visibleRows: State<List<TxRow>>,
) {
    // Fixed string keys keep each section's identity stable when the list recomposes.
    item(key = "filters") {
        FlowRow(Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
            // The label is "All networks" until a chain is picked. The chip stays highlighted
            // while its menu is open or a chain filter is set. A tap toggles this menu and closes
            // the kind menu, so at most one menu is open.
            FilterChip(
                if (chainFilter.value == "All") "All networks" else displaySymbol(chainFilter.value),
                chainMenuOpen.value || chainFilter.value != "All", "history-chain",
            ) { chainMenuOpen.value = !chainMenuOpen.value; kindMenuOpen.value = false }
            // A kind missing from historyKinds shows its raw value as the label.
            FilterChip(historyKinds[kindFilter.value] ?: kindFilter.value, kindMenuOpen.value || kindFilter.value != "All", "history-kind") {
                kindMenuOpen.value = !kindMenuOpen.value; chainMenuOpen.value = false
            }
            // Period chips set the filter directly with no menu; only the current period is
            // highlighted.
            for (period in historyPeriods) {
                FilterChip(if (period == "All") "All time" else period, periodFilter.value == period, "history-period-$period") {
                    periodFilter.value = period
                }
            }
        }
    }
    // The open menu lists its options under the filters; picking one closes it ("All" resets).
    if (chainMenuOpen.value) {
        item(key = "chain-options") {
            FlowRow(Modifier.fillMaxWidth()) {
                // The all-networks choice goes through ResetFiltersAction (mode 1) instead of
                // setting the state inline.
                FilterChip("All networks", chainFilter.value == "All", "chain-All") { ResetFiltersAction(chainFilter, chainMenuOpen, 1).invoke() }
                for (chain in chains) {
                    // Each chain in chains gets its own chip, tagged "chain-<chain>".
                    FilterChip(displaySymbol(chain), chainFilter.value == chain, "chain-$chain") {
                        chainFilter.value = chain
                        chainMenuOpen.value = false
                    }
                }
            }
        }
    }
    if (kindMenuOpen.value) {
        item(key = "kind-options") {
            FlowRow(Modifier.fillMaxWidth()) {
                // linkedMapOf keeps insertion order, so "All types" is always the first option.
                for ((kind, label) in historyKinds) {
                    // "All" goes through ResetFiltersAction (mode 2); every other kind sets the
                    // filter and closes the menu.
                    val pick: () -> Unit = if (kind == "All") ({ ResetFiltersAction(kindFilter, kindMenuOpen, 2).invoke() }) else ({
                        kindFilter.value = kind
                        kindMenuOpen.value = false
                    })
                    FilterChip(label, kindFilter.value == kind, "kind-$kind", pick)
                }
            }
        }
    }
    // Without a wallet only the filters and any open menu show. The return stops every later item.
    if (!hasWallet.value) {
        item(key = "no-wallet") { ListNote("Open a wallet to see its activity.", "history-no-wallet") }
        return
    }
    // A chain that could not be loaded is named, the rows of the others still show.
    val error = loadError.value.ifBlank { HistorySync.error.value?.let { "Could not load ${displaySymbol(it.chain)} history: ${it.message}" }.orEmpty() }
    if (error.isNotBlank()) {
        item(key = "error") { ListNote(error, "history-error", ErrorColor) }
    }
    // Sends of this app still in flight lead the list, re-read at each tick of the clock.
    val sending = derivedStateOf { now.longValue; PendingTransactions.items.filterNot { it.isFinished }.map { it.tx } }
    if (sending.value.isNotEmpty()) {
        // The item content is wrapped once as a composable lambda, and each item calls it with its
        // index.
        val content = composableLambdaInstance(-3, true, LazyItemContent(session, animationsEnabled, sending, now))
        // Each section passes ItemKeyFactory its own number: 1 for sends, 2 for swaps, 3 for the
        // timeline.
        items(sending.value.size, key = ItemKeyFactory(sending, 1)) { index -> content.invoke(this, index, currentComposer, 0) }
    }
    // Swaps whose source transaction is not among the rows yet follow.
    val inProgress = derivedStateOf { activeOrders.value.filter { it in pendingOrders.value || it in openOrders.value } }
    // The ids go into a HashSet so both the swap section and the timeline can look them up
    // quickly.
    val inProgressIds = derivedStateOf { inProgress.value.mapTo(HashSet()) { it.id } }
    if (inProgress.value.isNotEmpty()) {
        val content = composableLambdaInstance(-1, true, TxListItemContent(animationsEnabled, session, rows, inProgress, now, inProgressIds))
        items(inProgress.value.size, key = ItemKeyFactory(inProgress, 2)) { index -> content.invoke(this, index, currentComposer, 0) }
    }
    // The empty state ends the list: no timeline and no paging item follow it.
    if (showEmpty.value) {
        item(key = "empty") {
            val min = with(LocalDensity.current) { (screenHeight / 3).toDp() }
            Box(Modifier.fillMaxWidth().heightIn(min = min), contentAlignment = Alignment.Center) {
                ListNote("No transactions yet.", "history-empty")
            }
        }
        return
    }
    // This note shows only when no swap is in progress either. The message depends on the filters:
    // a period of "7d" alone already gives "No transactions match these filters."
    if (isEmpty.value && inProgress.value.isEmpty()) {
        item(key = "filtered-empty") {
            val filtered = chainFilter.value != "All" || kindFilter.value != "All" || periodFilter.value != "All"
            ListNote(if (filtered) "No transactions match these filters." else "No transactions yet.", "history-none-match")
        }
    }
    // The item count comes from timeline; the content also gets rows and the in-progress ids.
    val content = composableLambdaInstance(-2, true, TxListItemContent(animationsEnabled, session, timeline, rows, now, inProgressIds))
    items(timeline.value.size, key = ItemKeyFactory(timeline, 3)) { index ->
        content.invoke(this, index, currentComposer, 0)
    }
    // The next pages of the chains that have more load once the end of the list is in view.
    if (cursors.value.values.any { it.isNotBlank() }) {
        // This item exists only while some chain still has a non-blank cursor.
        item(key = "more") {
            // The effect starts when the item is composed, which in a lazy list means when it
            // scrolls into view. Keying on cursors.value reruns it after each page, so the next
            // page loads while the end stays visible.
            LaunchedEffect(cursors.value) {
                // The flag stops a second load from overlapping one still running.
                if (loadingMore.value) return@LaunchedEffect
                loadingMore.value = true
                // The finally clears the flag even when loadRows throws or the item leaves the
                // screen and the effect is cancelled. Otherwise paging would stay blocked.
                try {
                    // Only chains with a next page are asked again.
                    val pages = mutableStateOf(cursors.value.filterValues { it.isNotBlank() })
                    // filterValues builds a new map, so loadRows gets only the chains with a next
                    // page in its own state. The third result is ignored.
                    val (more, next, _) = loadRows(session, pages, chainFilter, context, mutableStateOf(pendingOrders.value), true)
                    // The new page is merged with the rows already loaded.
                    rows.value = mergeRows(more, rows.value)
                    // Blank cursors are dropped, so chains on their last page stop counting. Once
                    // none remain, the paging item is no longer emitted.
                    cursors.value = next.filterValues { it.isNotBlank() }
                } finally {
                    loadingMore.value = false
                }
            }
            // With an empty text the item still composes, so the effect keeps a host when nothing
            // is loading.
            ListNote(if (loadingMore.value) "Loading\u2026" else "", "history-more")
        }
    }
}

/** "12 Mar 2026, 14:05:09" in the device's time zone; "" for no time. */
private fun formatDate(unixSeconds: Long): String =
    if (unixSeconds <= 0) "" else SimpleDateFormat("d MMM yyyy, HH:mm:ss", Locale.US).format(Date(unixSeconds * 1000))

/** One labelled value of the transaction screen. */
@Composable
internal fun DetailLine(row: DetailRowModel) {
    // A row with no tag gets "tx-" plus its lowercased label: "Network fee" becomes "tx-network
    // fee". Locale.ROOT keeps the lowercasing the same on every device.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag(row.tag.ifEmpty { "tx-" + row.label.lowercase(Locale.ROOT) })) {
        Text(row.label, Modifier.padding(end = 16.dp), color = SecondaryText, fontSize = 14.sp)
        // The value column takes all the width left after the label and aligns its lines to the
        // right.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(row.value, color = row.tone, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End)
            // The sub line, such as the fee's fiat value, is drawn only when it is set.
            if (row.sub.isNotEmpty()) Text(row.sub, color = MutedText, fontSize = 12.sp)
        }
    }
}

/**
 * The transaction screen: the row History opened (or the swap order it opened), its amount and
 * status, network, date, fee, the other party, the hash, and its Copy hash and Explorer buttons.
 */
@Composable
fun transactionDetailScreen(session: Session, vault: VaultStore) {
    val context = LocalContext.current
    // When both a row and an order are selected, the row wins.
    val row = session.selectedTx.value
    val order = session.selectedOrder.value?.order
    // With nothing selected the header still reads "Swap"; back always goes through
    // session.back().
    AppUi.ScreenHeader(if (row != null) "Transaction" else "Swap") { session.back() }
    val lines = ArrayList<DetailRowModel>()
    // Every branch below either assigns both chain and hash or returns, so they are set
    // afterwards.
    val chain: String
    val hash: String
    if (row != null) {
        chain = row.chain
        hash = row.hash
        // Only "in" counts as incoming. A "self" move is treated as outgoing: it gets the minus
        // sign and shows its fee.
        val incoming = row.dir == "in"
        val status = rowStatus(row)
        // A blank symbol falls back to the chain's native symbol.
        val symbol = row.symbol.ifBlank { AssetUtils.nativeSymbol(row.chain) }
        val title = when (row.kind) {
            "approve", "call" -> actionLabel(row.kind, symbol, incoming)
            else -> (if (incoming) "Received " else if (row.dir == "self") "Moved " else "Sent ") + symbol
        }
        Text(title, Modifier.padding(top = 8.dp).testTag("tx-title"), color = ColorRoles.Primary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Approvals show neither an amount line nor a fiat line.
        if (row.kind != "approve") {
            Text(
                (if (incoming) "+" else "\u2212") + formatTokenAmount(row.amount, TokenCatalog.priceInUsd(symbol, session.getPrices()), 8) + " " + symbol,
                Modifier.padding(vertical = 4.dp).testTag("tx-amount"),
                color = if (incoming) IncomingColor else OutgoingColor, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
            )
            // The stored USD value is preferred. Otherwise amount times price is used, e.g. 0.5 ×
            // 2000 = 1000. A zero price hides the fiat line.
            val usd = if (row.usd > 0.0) row.usd else row.amount * TokenCatalog.priceInUsd(symbol, session.getPrices())
            if (usd > 0.0) Text(Formatters.formatFiat(session, usd), color = MutedText, fontSize = 14.sp)
        }
        lines += DetailRowModel("Status", status.label, status.tone)
        if (row.kind == "approve" || row.kind == "call") lines += DetailRowModel("Action", actionLabel(row.kind, symbol, incoming), OutgoingColor)
        lines += DetailRowModel("Network", chainDisplayName(row.chain), OutgoingColor)
        // formatDate returns "" for times of zero or less, which skips the Date line.
        formatDate(row.time).takeIf { it.isNotEmpty() }?.let { lines += DetailRowModel("Date", it, OutgoingColor) }
        if (row.peer.isNotBlank()) lines += DetailRowModel(if (incoming) "From" else "To", row.peer, OutgoingColor, tag = "tx-peer")
        // Only the sender pays the fee, so received rows show none.
        if (!incoming && row.fee > 0.0) {
            val native = AssetUtils.nativeSymbol(row.chain)
            // The fee's fiat sub line appears only when the native price gives a positive value.
            val feeUsd = (row.fee * TokenCatalog.priceInUsd(native, session.getPrices())).takeIf { it > 0.0 }?.let { Formatters.formatFiat(session, it) }.orEmpty()
            // The fee is formatted with a price of 0.0 and up to 8 decimals.
            lines += DetailRowModel("Network fee", formatTokenAmount(row.fee, 0.0, 8) + " " + native, OutgoingColor, feeUsd, "tx-fee")
        }
    } else if (order != null) {
        // A swap's hash, network and explorer link come from its source transaction.
        chain = order.srcChain
        hash = order.srcTx
        val status = orderStatus(order)
        val sell = symbolOf(order.srcChain, order.sellToken, order.sellSymbol)
        val buy = symbolOf(order.dstChain, order.buyToken, order.buySymbol)
        Text("$sell \u2192 $buy", Modifier.padding(top = 8.dp).testTag("tx-title"), color = ColorRoles.Primary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        lines += DetailRowModel("Status", status.label, status.tone)
        // A null from formatAmount leaves out the Sold row; the Received row below works the same
        // way.
        formatAmount(session, order.srcChain, order.sellToken, order.sellSymbol, order.sellAmount, order.amountUnits)
            ?.let { lines += DetailRowModel("Sold", "$it $sell", OutgoingColor) }
        val received = receivedAmount(order)
        formatAmount(session, order.dstChain, order.buyToken, order.buySymbol, received.amount, order.amountUnits)
            ?.let { lines += DetailRowModel("Received", (if (received.approximate) "\u2248" else "") + "$it $buy", IncomingColor) }
        lines += DetailRowModel("Network", chainDisplayName(order.srcChain), OutgoingColor)
        // Orders are dated by updatedAt, not createdAt.
        formatDate(order.updatedAt).takeIf { it.isNotEmpty() }?.let { lines += DetailRowModel("Date", it, OutgoingColor) }
        // The fee comes from the opened order's details, or 0.0 when there are none, which hides
        // the fee row.
        val fee = session.selectedOrder.value?.fee ?: 0.0
        if (fee > 0.0) lines += DetailRowModel("Network fee", formatTokenAmount(fee, 0.0, 8) + " " + AssetUtils.nativeSymbol(order.srcChain), OutgoingColor, tag = "tx-fee")
    } else {
        // With nothing selected, only this note shows: no card and no explorer block.
        ListNote("This transaction is no longer available.", "tx-missing")
        return
    }
    // The hash is shortened to its first 10 and last 8 characters, so a 66-character hash shows as
    // 19.
    if (hash.isNotBlank()) lines += DetailRowModel("Hash", hash.take(10) + "\u2026" + hash.takeLast(8), OutgoingColor, tag = "tx-hash")
    Column(
        Modifier.fillMaxWidth().padding(top = 16.dp).background(CardBackground, RoundedCornerShape(16.dp))
            .border(1.dp, CardBorder, RoundedCornerShape(16.dp)).padding(horizontal = 14.dp, vertical = 6.dp),
    ) {
        for (line in lines) DetailLine(line)
    }
    val clipboard = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    // The explorer block is drawn only for a non-blank hash. It runs inside BoxWithConstraints so
    // it gets that scope and the current composer.
    if (hash.isNotBlank()) {
        BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            ExplorerContent(explorerUrl(chain, hash), TextStyle(fontSize = 14.sp), "", WalletActionTask2(clipboard, hash, context, 8), uriHandler, 2)(this, currentComposer, 0)
        }
    }
}
