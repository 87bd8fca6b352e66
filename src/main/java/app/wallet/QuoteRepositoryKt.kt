/*
 * Builds the wallet's activity screen and the helpers behind its rows. HistoryContent seeds a
 * per-session FilterState from rows in session memory, or from the disk cache when memory is
 * empty. Whenever the chain filter, the wallet or the history version changes, it refetches swap
 * orders and one page of history per chain, merging fresh rows over held ones. loadRows calls
 * fetchPage for each chain and hands every page to commitRows, which writes session.historyMemory
 * under session.historyLock. Derived states filter rows and orders for historyItems, while the
 * remaining functions resolve symbols, decimals, amounts and explorer links for the cards.
 */
@file:JvmName("QuoteRepositoryKt")

package app.wallet

import android.animation.ValueAnimator
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.abs

/**
 * Chain ids that history loads and displays. Cached rows under any other key are dropped at
 * display time, and the "All" filter fetches these chains in this order.
 */
@JvmField
val SUPPORTED_CHAINS = listOf("btc", "eth", "sol", "ton", "trx", "base", "bsc", "arb", "op", "hood")

/**
 * Composes the activity list; most of its state lives in the session's FilterState, so filters and
 * rows survive leaving and reopening the screen.
 */
@Composable
fun HistoryContent(session: Session, vault: VaultStore) {
    val context = LocalContext.current

    // Keyed on the wallet addresses, so a wallet switch rebuilds the holder. Disk is read only
    // when session memory holds nothing.
    val history = remember(session.currentAddresses()) {
        val memory = session.historyMemory
        var rowsByChain: Map<String, List<TxRow>> = memory
        if (memory.isEmpty()) {
            val wallet = session.currentAddresses()
            // Rows cached on disk from the last session, keyed by wallet address
            val json = runCatching {
                val prefs = context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE)
                // A null wallet gives an empty address segment. A missing preference becomes
                // JSONObject(""), which throws; runCatching turns that into null and so an empty
                // map.
                val key = (wallet?.ethereum ?: "").lowercase(Locale.ROOT)
                JSONObject(prefs.getString("rows|$key|main", "") ?: "")
            }.getOrNull()
            rowsByChain = if (json == null) {
                emptyMap()
            } else {
                val map = LinkedHashMap<String, List<TxRow>>()
                for (chain: kotlin.String in json.keys()) {
                    val arr = json.optJSONArray(chain) ?: continue
                    // mapNotNull skips array entries that are not objects. Defaults match
                    // fetchPage: confirm true, kind "transfer", usd -1.0. The contract is always
                    // empty for cached rows.
                    map[chain] = (0 until arr.length()).mapNotNull { i ->
                        arr.optJSONObject(i)?.let { o ->
                            TxRow(
                                chain,
                                o.optString("hash"),
                                o.optString("dir"),
                                o.optDouble("amount"),
                                o.optLong("time"),
                                o.optBoolean("confirm", true),
                                o.optString("symbol"),
                                o.optString("kind", "transfer"),
                                o.optDouble("fee"),
                                o.optDouble("usd", -1.0),
                                o.optString("status"),
                                o.optString("leg"),
                                o.optString("peer"),
                                ""
                            )
                        }
                    }
                }
                map
            }
            // When nothing was cached this adds nothing, so memory stays empty and the disk is
            // tried again on the next rebuild.
            memory.putAll(rowsByChain)
        }

        val allRows = rowsByChain.filterKeys { it in SUPPORTED_CHAINS }.values.flatten()

        val syncRows = session.historyHolder
        // The existing holder is reused only for an equal wallet. Cached rows are passed as the
        // fresh side, so on a key clash they replace the holder's copies.
        if (syncRows != null && syncRows.wallet == session.currentAddresses()) {
            syncRows.rows.value = mergeRows(allRows, syncRows.rows.value)
            syncRows
        } else {
            val sessionWallet = session.currentAddresses()
            val merged = mergeRows(emptyList(), allRows)
            // Stored on the session so later compositions and visits find the same filters, rows
            // and cursors.
            FilterState(sessionWallet, merged).also { session.historyHolder = it }
        }
    }

    val chainFilter = history.chainFilter
    val chainMenuOpen = remember { mutableStateOf(false) }
    val kindFilter = history.kindFilter
    val kindMenuOpen = remember { mutableStateOf(false) }
    val periodFilter = history.periodFilter
    // Read once for the composable's lifetime, because remember has no key; the effect below
    // replaces it after each fetch.
    val orders = remember { mutableStateOf(loadHistory(context, session.currentAddresses())) }
    val rows = history.rows
    val loadError = remember { mutableStateOf("") }
    val cursors = history.cursors
    val loadingMore = remember { mutableStateOf(false) }

    // Screen height in pixels: for example, 800 dp at density 2.75 gives 2200.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat() * LocalDensity.current.density

    val loading = remember { mutableStateOf(false) }

    // A change of any key cancels the running fetch and starts a new one.
    LaunchedEffect(chainFilter.value, session.currentAddresses(), session.historyVersion()) {
        loading.value = true
        loadError.value = ""
        // The wallet's swap orders as the backend has them replace the cached ones and are kept in
        // the orders cache; a failed fetch leaves the cached orders shown.
        @Suppress("UNCHECKED_CAST")
        (withContext(Dispatchers.IO, LoadSessionCoroutine(session, null) as suspend CoroutineScope.() -> Any?) as Result<List<OrderInfo>>?)?.value?.let {
            orders.value = it
            OrderHistoryAction(context, 1).invoke(session.currentAddresses(), it)
        }
        // append is false, so loading starts from no cursors and commitRows overwrites each
        // fetched chain in memory. The synced flag is unused here.
        val (fresh, nextCursors, _) = loadRows(session, cursors, chainFilter, context, orders, false)
        // Fresh rows go first so a refetched transaction replaces the held copy.
        rows.value = mergeRows(fresh, rows.value)
        // Replaced wholesale. A chain whose request threw gets no cursor, so a later append skips
        // it.
        cursors.value = nextCursors
        loading.value = false
    }

    // Seconds since the epoch, refreshed every 3 s by the loop below so relative ages in the list
    // move on. The loop ends when the composable leaves composition.
    val now = remember { mutableLongStateOf(System.currentTimeMillis() / 1000) }

    LaunchedEffect(Unit) {
        while (true) {
            now.longValue = System.currentTimeMillis() / 1000L
            delay(3_000L)
        }
    }

    // True only when both the displayed rows and the session memory are empty.
    val showEmpty = remember {
        derivedStateOf { rows.value.isEmpty() && session.historyMemory.isEmpty() }
    }
    // Orders whose source transaction hash matches no loaded row, compared without case.
    val pendingOrders = remember {
        derivedStateOf {
            orders.value.filter { order -> rows.value.none { it.hash.equals(order.srcTx, ignoreCase = true) } }
        }
    }

    val diagnosticsOpen = remember { mutableStateOf(false) }
    val diagnosticsRows = remember { mutableStateOf<List<TxRow>>(emptyList()) }
    val diagnosticsChains = remember { mutableStateOf<List<String>>(emptyList()) }
    val diagnosticsFailed = remember { mutableStateOf(false) }
    val diagnosticsText = remember { mutableStateOf("") }

    // Runs during composition. Setting the text to "Loading…" first makes this test fail on the
    // next pass, so only one load starts per opening. Dismissing clears the text so the next
    // opening reloads.
    if (diagnosticsOpen.value && diagnosticsText.value.isBlank()) {
        diagnosticsText.value = "Loading\u2026"
        AppScope.scope.launch {
            // Works on a snapshot of memory; success shows the row count and failure shows the
            // exception message.
            runCatching { session.historyMemory.toMap() }
                .onSuccess {
                    diagnosticsChains.value = it.keys.toList()
                    diagnosticsRows.value = it.values.flatten()
                    diagnosticsText.value = diagnosticsRows.value.size.toString()
                }
                .onFailure {
                    diagnosticsFailed.value = true
                    diagnosticsText.value = it.message.orEmpty()
                }
        }
    }

    // Ages are in seconds, matching row times. With "24h" the window is 86400, so a row 90000 s
    // old is hidden. Any other period yields Long.MAX_VALUE and keeps every row. The clock is read
    // only when a dependency changes.
    val visibleRows = remember {
        derivedStateOf {
            val nowSeconds = System.currentTimeMillis() / 1000
            rows.value.filter {
                (chainFilter.value == "All" || it.chain == chainFilter.value) &&
                    (kindFilter.value == "All" || it.kind == kindFilter.value) &&
                    nowSeconds - it.time <= periodMillis(periodFilter)
            }
        }
    }
    // Unlike visibleOrders, this ignores the period filter and excludes only orders with status
    // "completed".
    val openOrders = remember {
        derivedStateOf {
            orders.value.filter { it.status != "completed" && (chainFilter.value == "All" || it.srcChain == chainFilter.value) }
        }
    }
    val visibleOrders = remember {
        derivedStateOf {
            val nowSeconds = System.currentTimeMillis() / 1000
            orders.value.filter {
                (chainFilter.value == "All" || it.srcChain == chainFilter.value) &&
                    nowSeconds - it.createdAt <= periodMillis(periodFilter)
            }
        }
    }
    // visibleOrders is split on the terminal flag into in-flight and finished orders.
    val activeOrders = remember { derivedStateOf { visibleOrders.value.filter { !it.terminal } } }
    val doneOrders = remember { derivedStateOf { visibleOrders.value.filter { it.terminal } } }
    val isEmpty = remember {
        derivedStateOf { visibleOrders.value.isEmpty() && visibleRows.value.isEmpty() }
    }
    // Drops approve rows that match a visible swap order, so an approval is not listed beside its
    // swap. doneOrders is a subset of visibleOrders, so the second test covers both.
    val timeline = remember {
        derivedStateOf {
            visibleRows.value.filterNot { row ->
                doneOrders.value.any { matchesApproval(row, it) } || visibleOrders.value.any { matchesApproval(row, it) }
            }
        }
    }
    // True while the session has addresses.
    val hasWallet = remember { derivedStateOf { session.currentAddresses() != null } }

    // Read on each composition from the system animator setting and passed down to the list.
    val animationsEnabled = ValueAnimator.areAnimatorsEnabled()

    Column(modifier = Modifier.fillMaxSize()) {
        AppUi.ScreenHeader(
            "Activity",
            {
                IconButton(onClick = { diagnosticsOpen.value = true }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        ) { session.back() }

        // Kept in session.listStates under "history" so the scroll position persists between
        // visits.
        val listState = session.listStates.getOrPut("history") { LazyListState(0, 0) }

        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 16.dp)
        ) {
            // historyItems receives every piece of state and builds the list items from it.
            historyItems(
                session,
                periodFilter,
                chainMenuOpen,
                chainFilter,
                kindMenuOpen,
                kindFilter,
                SUPPORTED_CHAINS,
                showEmpty,
                pendingOrders,
                loadError,
                openOrders,
                activeOrders,
                animationsEnabled,
                now,
                rows,
                isEmpty,
                timeline,
                cursors,
                screenHeight,
                context,
                loadingMore,
                hasWallet,
                visibleRows
            )
        }
    }

    // Shows whatever diagnosticsText holds: the loading text, a row count or an error message.
    if (diagnosticsOpen.value) {
        Dialog(
            onDismissRequest = {
                diagnosticsOpen.value = false
                diagnosticsText.value = ""
            }
        ) {
            Text(text = diagnosticsText.value)
        }
    }
}

/**
 * Ties an approval to a swap order. The row must be an approve on the order's source chain, carry
 * the sell symbol resolved by symbolOf (ignoring case) and lie within 3600 s of the order's
 * creation. An approval at 1000 and an order at 4000 differ by 3000 and match; at 4700 the gap is
 * 3700 and they do not.
 */
fun matchesApproval(
    row: TxRow,
    order: OrderInfo
): Boolean =
    row.kind == "approve" && row.chain == order.srcChain && row.symbol.equals(
        symbolOf(
            order.srcChain,
            order.sellToken,
            order.sellSymbol
        ),
        ignoreCase = true
    ) &&
            abs(row.time - order.createdAt) < 3600L

/**
 * The windows are counted in seconds: 24×3600, 7×86400 and 30×86400. "All" or any other value
 * yields Long.MAX_VALUE.
 */
fun periodMillis(period: MutableState<String>): Long =
    when (period.value) {
        "24h" -> 86400L
        "7d" -> 604800L
        "30d" -> 2592000L
        else -> Long.MAX_VALUE
    }

/**
 * A 40 dp tap target with a 22 dp icon that opens the history screen; the test tag lets UI tests
 * find it.
 */
@Composable
fun HistoryTopBar(session: Session) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .testTag("top-history")
            .clickable { session.openHistory() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(2131230866),
            contentDescription = "Activity",
            modifier = Modifier.size(22.dp)
        )
    }
}

/**
 * Renders one swap order as an activity card with a token pair, a title, age and route lines, and
 * a trailing amount.
 */
@Composable
fun OrderRow(
    session: Session,
    order: OrderInfo,
    now: Long = System.currentTimeMillis() / 1000,
    onClick: () -> Unit
) {
    val finished = order.terminal
    val sellSymbol = symbolOf(order.srcChain, order.sellToken, order.sellSymbol)
    val buySymbol = symbolOf(order.dstChain, order.buyToken, order.buySymbol)
    val soldAmount = formatAmount(session, order.srcChain, order.sellToken, order.sellSymbol, order.sellAmount, order.amountUnits)
    val received = receivedAmount(order)
    // The received amount appears only for completed orders. received.approximate marks it as an
    // estimate with "≈".
    val receivedAmount = if (order.status == "completed") {
        formatAmount(session, order.dstChain, order.buyToken, order.buySymbol, received.amount, order.amountUnits)
    } else {
        null
    }
    val badge = orderStatus(order)
    val approximate = received.approximate
    val soldUsd = session.formatFiatValue(order.soldUsd)
    val receivedUsd = session.formatFiatValue(order.recvUsd)
    // The age counts from the last update, not from creation.
    val age = Formatters.timeAgo(order.updatedAt, now)

    val title = stripDecimalSeparator(sellSymbol) + " \u2192 " + stripDecimalSeparator(buySymbol)
    // Same-chain swaps between tokens sharing a symbol show the contracts involved
    val route = if (order.srcChain == order.dstChain && sameSymbol(sellSymbol, buySymbol)) {
        val from = if (isNativeToken(order.srcChain, order.sellToken)) {
            AssetUtils.nativeSymbol(order.srcChain)
        } else {
            // Addresses longer than 16 characters are shortened to the first 6, "…" and the last
            // 4; a 42-character address keeps 11 characters.
            order.sellToken.trim().let { if (it.length <= 16) it else "${it.take(6)}\u2026${it.takeLast(4)}" }
        }
        val to = if (isNativeToken(order.dstChain, order.buyToken)) {
            AssetUtils.nativeSymbol(order.dstChain)
        } else {
            order.buyToken.trim().let { if (it.length <= 16) it else "${it.take(6)}\u2026${it.takeLast(4)}" }
        }
        // Empty when both sides resolve to the same label, so no route line is added.
        if (from != to) "$from \u2192 $to" else ""
    } else {
        ""
    }
    val subtitle = buildDetailLines(age, route)

    val sellLabel = stripDecimalSeparator(sellSymbol)
    val soldText = soldAmount?.let { abbreviateAmount(it) }
    val buyLabel = stripDecimalSeparator(buySymbol)
    val receivedText = receivedAmount?.let { abbreviateAmount(it) }
    val highlighted = framedFrame(badge)
    // Precedence: a framed status badge, then the received amount, then the sold amount. Each USD
    // text falls back to the other side when its own is empty.
    val trailing = when {
        highlighted != null -> buildAmountPair(highlighted, if (soldUsd.isEmpty()) receivedUsd else soldUsd)
        receivedText != null -> CardRight(
            CardAmount(joinAmountLabel(if (approximate) "\u2248" else "", receivedText, buyLabel), IncomingColor),
            toAmountStyle(if (receivedUsd.isNotEmpty()) receivedUsd else soldUsd)
        )
        soldText != null -> CardRight(
            CardAmount(joinAmountLabel("\u2212", soldText, sellLabel), OutgoingColor),
            toAmountStyle(if (soldUsd.isEmpty()) receivedUsd else soldUsd)
        )
        else -> null
    }
    val model = ActivityCard(title, ArrayList(subtitle), trailing, null)

    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(if (!finished) AppUi.accent.copy(alpha = 0.08f) else CardBackground, shape)
            .border(1.dp, if (!finished) AppUi.accent.copy(alpha = 0.25f) else CardBorder, shape)
            .testTag("activity-row")
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TokenPair(
            createTokenInfo(session, sellSymbol, order.srcChain, if (order.srcChain != order.dstChain) order.srcChain else ""),
            createTokenInfo(session, buySymbol, order.dstChain, order.dstChain)
        )
        ActivityRowCard(model, Modifier.weight(1f).padding(start = 12.dp))
    }
}

/**
 * Fetches one history page per selected chain and returns the new rows, the next cursors and
 * whether any chain reported synced. Without a wallet it returns an empty result and makes no
 * request.
 */
suspend fun loadRows(
    session: Session,
    cursors: MutableState<Map<String, String>>,
    chainFilter: MutableState<String>,
    context: Context,
    orders: MutableState<List<OrderInfo>>,
    append: Boolean
): Triple<List<TxRow>, Map<String, String>, Boolean> {
    val wallet = session.currentAddresses() ?: return Triple(
        emptyList(),
        emptyMap(),
        false
    )

    // A fresh load ignores stored cursors. An append continues only chains that already have a
    // cursor.
    val knownCursors = if (append) cursors.value else emptyMap()

    val chains =
        if (chainFilter.value == "All") SUPPORTED_CHAINS else listOf(chainFilter.value)

    val selected = chains
        .filter {
            !append || knownCursors.containsKey(it)
        }

    var synced = false
    var lastError: HistoryError? = null
    val nextCursors = LinkedHashMap<String, String>()
    val fresh = ArrayList<TxRow>()

    // Requests run one after another on the IO dispatcher. A chain that throws is skipped and the
    // rest still load.
    withContext(Dispatchers.IO) {
        for (chain in selected) {
            val page = try {
                fetchPage(chain, wallet.ethereum, knownCursors[chain])
            } catch (e: Exception) {
                lastError = HistoryError(chain, e.message.orEmpty())
                continue
            }
            if (page.error.isNotBlank()) {
                lastError = HistoryError(chain, page.error)
            }
            if (page.synced) {
                synced = true
            }
            // The cursor is stored even when blank, so the chain stays eligible for appending.
            nextCursors[chain] = page.cursor
            fresh.addAll(page.rows)
            // The callback does nothing. If the wallet changed, commitRows returns false and
            // memory is untouched, but the rows still go into the returned list.
            commitRows(session, wallet, append, chain, page.rows) { _, _, _ -> }
        }
    }

    // Only the last chain's error is reported, together with whether any chain was synced.
    ApiClient.recordResult(lastError, synced)
    return Triple(fresh, nextCursors, synced)
}

/**
 * Uses the chain's name from AssetUtils when listed, otherwise the uppercased id, for example
 * "ARB".
 */
fun displaySymbol(chain: String): String =
    AssetUtils.supportedChains().firstOrNull { it.id == chain }?.name
        ?: chain.uppercase(Locale.ROOT)

/**
 * Opens the order details, passing the fee of the loaded row whose hash equals the order's source
 * transaction, or 0.0 when no row matches.
 */
fun updateUsdAmount(
    session: Session,
    rows: MutableState<List<TxRow>>,
    order: OrderInfo,
    fromHistory: Boolean
) {
    val fee =
        rows.value.firstOrNull { it.hash.equals(order.srcTx, ignoreCase = true) }?.fee
            ?: 0.0
    session.openOrder(OrderDetails(order, fromHistory, fee))
}

/**
 * Returns null for a blank hash or an unlisted chain; the hash is inserted as given, without
 * encoding.
 */
fun explorerUrl(
    chain: String,
    hash: String
): String? {
    if (hash.isBlank()) {
        return null
    }
    return when (chain) {
        "base" -> "https://basescan.org/tx/$hash"
        "bsc" -> "https://bscscan.com/tx/$hash"
        "arb" -> "https://arbiscan.io/tx/$hash"
        "op" -> "https://optimistic.etherscan.io/tx/$hash"
        "hood" -> "https://robinhoodchain.blockscout.com/tx/$hash"
        "eth" -> "https://etherscan.io/tx/$hash"
        "btc" -> "https://mempool.space/tx/$hash"
        "sol" -> "https://solscan.io/tx/$hash"
        "trx" -> "https://tronscan.org/#/transaction/$hash"
        "ton" -> "https://tonviewer.com/$hash"
        else -> null
    }
}

/**
 * A blank address returns an empty page without a request. Otherwise it requests up to 25 mainnet
 * rows with URL-encoded address, cursor and install id, each added only when present. Network or
 * parse failures propagate to loadRows, which skips that chain.
 */
@Throws(IOException::class, JSONException::class)
fun fetchPage(
    chain: String,
    address: String,
    cursor: String?
): HistoryPage {
    if (address.isBlank()) {
        return HistoryPage(emptyList(), "", "", false)
    }
    val base = ApiClient.baseUrl()
    val str =
        if (
            SwapApi.installId.isBlank()
        ) {
            ""
        } else {
            "&install_id=${
                URLEncoder.encode(
                    SwapApi.installId,
                    "UTF-8"
                )
            }"
        }
    val enc = URLEncoder.encode(address, "UTF-8")
    val curEnc = if (!cursor.isNullOrBlank()) "&cursor=${URLEncoder.encode(cursor, "UTF-8")}" else ""
    val json =
        JSONObject(
            ApiClient.get(5000, "$base/history?chain=$chain&net=main&limit=25$str&address=$enc$curEnc")
        )
    val txs =
        parseObjects(
            json,
            "txs"
        )
    val next =
        json.optString("next_cursor").ifBlank {
            json.optString(
                "cursor"
            )
        }
    val error = json.optString("error")
    val synced = json.optBoolean("synced", false)
    // Rows take the request's chain; the leg comes from leg_index and the contract from the token
    // field.
    return HistoryPage(
        txs.map { o ->
            TxRow(
                chain =
                    chain,
                hash =
                    o.optString(
                        "hash"
                    ),
                dir =
                    o.optString(
                        "dir"
                    ),
                amount =
                    o.optDouble(
                        "amount"
                    ),
                time =
                    o.optLong(
                        "time"
                    ),
                confirm =
                    o.optBoolean(
                        "confirm",
                        true
                    ),
                symbol =
                    o.optString(
                        "symbol"
                    ),
                kind =
                    o.optString(
                        "kind",
                        "transfer"
                    ),
                fee =
                    o.optDouble(
                        "fee"
                    ),
                usd =
                    o.optDouble(
                        "usd",
                        -1.0
                    ),
                status =
                    o.optString(
                        "status"
                    ),
                leg =
                    o.optString(
                        "leg_index"
                    ),
                peer =
                    o.optString(
                        "peer"
                    ),
                contract =
                    o.optString(
                        "token"
                    )
            )
        },
        next,
        error,
        synced
    )
}

/**
 * Blank counts as native. Since && binds tighter than ||, each chain check pairs only with its own
 * placeholder addresses, while the two 0x forms match on every chain.
 */
fun isNativeToken(
    chain: String,
    token: String
): Boolean {
    val raw = token.trim()
    if (raw.isBlank()) {
        return true
    }
    return raw.equals(
        "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee",
        ignoreCase = true
    ) ||
            raw.equals(
                "0x0000000000000000000000000000000000000000",
                ignoreCase = true
            ) ||
            chain == "sol" &&
            (
                    raw ==
                            "11111111111111111111111111111111" ||
                            raw.equals(
                                "So11111111111111111111111111111111111111112",
                                ignoreCase = true
                            )
                    ) ||
            chain == "trx" &&
            raw.equals(
                "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb",
                ignoreCase = true
            ) ||
            chain == "ton" &&
            raw ==
            "EQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAM9c"
}

/**
 * Stores one chain's rows in session memory under the history lock. It returns false when the
 * addresses have been replaced. An append returns true without storing anything or calling onRows.
 */
fun commitRows(
    session: Session,
    asked: Addresses,
    append: Boolean,
    chain: String,
    list: List<TxRow>,
    onRows: (Addresses, String, List<TxRow>) -> Unit
): Boolean {
    synchronized(session.historyLock) {
        // A wallet switch while loading makes the result stale
        if (session.currentAddresses() !== asked) {
            return false
        }
        val memory = session.historyMemory
        if (!append) {
            memory[chain] = list
            onRows(asked, chain, list)
        }
        return true
    }
}

fun mergeRows(
    fresh: List<TxRow>,
    existing: List<TxRow>
): List<TxRow> {
    // Order matters for dedupe: fresh first, existing second. Sorting afterwards is by time only,
    // newest first.
    val all = fresh + existing
    val seen = linkedSetOf<String>()
    // Keeps the first row per key; since fresh rows come before existing ones, a refetched row
    // wins over an already-held copy of the same transaction leg. Rows with no leg index are told
    // apart by direction, symbol and amount, so two identical blank-leg transfers in one hash
    // collapse into one.
    return all.filter { row ->
        val legKey = row.leg.ifBlank { "${row.dir}|${row.symbol}|${row.amount}" }
        // For example, chain eth, hash h, kind transfer and a blank leg with in, USDC and 5.0 give
        // "eth|h|transfer|in|USDC|5.0". The stable sort keeps fresh rows before held ones at equal
        // times.
        seen.add(
            "${row.chain}|${row.hash}|${row.kind}|$legKey"
        )
    }.sortedWith(
        compareByDescending { it.time }
    )
}

/**
 * Uses the actual output first, then the quoted output only when it is marked as estimated, and
 * otherwise an empty amount.
 */
fun receivedAmount(order: OrderInfo): ReceivedAmount {
    val amount = order.actualOut
    if (amount.isNotBlank()) {
        return ReceivedAmount(amount, false)
    }
    val estimate = order.amountOut
    if (order.recvEstimated && estimate.isNotBlank()) {
        return ReceivedAmount(estimate, true)
    }
    return ReceivedAmount("", false)
}

/**
 * With "raw" units the decimal point moves left by the token's decimals, so "1500000" at 6
 * decimals gives 1.5. A blank or unparseable amount returns null. The USD price is looked up by
 * the resolved symbol.
 */
fun formatAmount(
    session: Session,
    chain: String,
    token: String,
    symbol: String,
    amount: String,
    unit: String
): String? {
    val decimals = decimalsFor(
        chain,
        token,
        symbol,
        session.decimals(),
        session.contracts()
    )
    val value = if (amount.isBlank()) {
        null
    } else {
        runCatching {
            BigDecimal(amount)
                .let {
                    if (unit.equals("raw", true)) {
                        it.movePointLeft(
                            decimals
                        )
                    } else {
                        it
                    }
                }
                .toDouble()
        }.getOrNull()
    }
    return value?.let {
        formatTokenAmount(
            it,
            TokenCatalog.priceInUsd(
                symbolOf(
                    chain,
                    token,
                    symbol
                ),
                session.getPrices()
            ),
            decimals
        )
    }
}

/**
 * Order of resolution: an explicit symbol, then the native coin (other chains default to ETH),
 * then a catalog entry matched by address. Last comes the raw token, shortened to the first 6, "…"
 * and the last 4 when longer than 10 characters.
 */
fun symbolOf(
    chain: String,
    tokenRaw: String,
    symbol: String
): String {
    if (symbol.isNotBlank()) {
        return symbol
    }
    val token = tokenRaw.trim()
    if (isNativeToken(chain, token)) {
        return when (chain) {
            "btc" -> "BTC"
            "sol" -> "SOL"
            "ton" -> "TON"
            "trx" -> "TRX"
            "bsc" -> "BNB"
            else -> "ETH"
        }
    }
    val table = when (chain) {
        "sol" -> TokenCatalog.solanaTokens
        "ton" -> TokenCatalog.tokensForChain("ton")
        "trx" -> TokenCatalog.tokensForChain("trx")
        else -> TokenCatalog.tokensForChain(
            chain
        )
    }
    val known =
        table
            .firstOrNull {
                it.address.equals(
                    token,
                    ignoreCase = true
                )
            }
    if (known != null) {
        return known.symbol
    }
    return if (token.length >
        10
    ) {
        "${token.substring(
            0,
            6
        )}\u2026${
            token.substring(
                (token.length -
                        4).coerceAtLeast(
                    0
                )
            )
        }"
    } else {
        token
    }
}

/**
 * A missing array gives an empty list; entries that are not objects are skipped.
 */
fun parseObjects(
    json: JSONObject,
    name: String
): List<JSONObject> {
    val arr = json.optJSONArray(name) ?: return emptyList()
    return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
}

// Treats the tugrik sign as a plain T so USD₮ and USDT compare equal
fun sameSymbol(
    a: String,
    b: String
): Boolean = a.replace('\u20ae', 'T')
    .equals(b.replace('\u20ae', 'T'), true)

/**
 * Order of resolution: a native token's chain default, then a catalog entry matched by address,
 * then session metadata for symbol@chain. After that comes a catalog entry matched by symbol and
 * finally the chain default.
 */
fun decimalsFor(
    chain: String,
    token: String,
    symbol: String,
    metaDecimals: Map<String, Int>,
    metaContracts: Map<String, String>
): Int {
    val list = when (chain) {
        "sol" -> TokenCatalog.solanaTokens
        "ton" -> TokenCatalog.tokensForChain("ton")
        "trx" -> TokenCatalog.tokensForChain("trx")
        else -> TokenCatalog.tokensForChain(
            chain
        )
    }
    val address = token.trim()
    if (address.isNotEmpty()) {
        if (isNativeToken(
                chain,
                address
            )
        ) {
            return when (chain) {
                "btc" -> 8
                "sol" -> 9
                "ton" -> 9
                "trx" -> 6
                else -> 18
            }
        }
        list.firstOrNull {
            it.address.isNotEmpty() && it.address.equals(
                address,
                ignoreCase = true
            )
        }?.let { return it.decimals }
        if (symbol.isNotBlank()) {
            val assetKey = symbol + "@" + chain
            // Metadata counts only when the contract stored under the same key, for example
            // "USDC@base", equals this address.
            metaDecimals[assetKey]?.let {
                val knownAddress = metaContracts[assetKey].orEmpty()
                if (knownAddress.equals(
                        address,
                        true
                    )
                ) {
                    return it
                }
            }
        }
    }
    if (symbol.isNotBlank()) {
        list.firstOrNull {
            sameSymbol(
                it.symbol,
                symbol
            )
        }?.let { return it.decimals }
    }
    return when (chain) {
        "btc" -> 8
        "sol" -> 9
        "ton" -> 9
        "trx" -> 6
        else -> 18
    }
}
