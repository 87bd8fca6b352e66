package app.wallet

import androidx.compose.ui.graphics.Color
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Colours of the activity rows: card fill and border, secondary text and the status tones. */
internal val CardBackground = Color.White.copy(alpha = 0.05f)
internal val CardBorder = Color.White.copy(alpha = 0.06f)
internal val CardSurface = Color(0xFF1A1512)
internal val SecondaryText = Color(0xFFA8A29E)
internal val MutedText = Color(0xFF8C857F)
internal val IncomingColor = Color(0xFF4ADE80)
internal val OutgoingColor = Color(0xFFF5F1EC)
internal val ProcessingColor = Color(0xFFE8C99B)

/** Amount and fiat formatting of the home and detail screens: WalletUtils2's formatters. */
internal object Formatters {
    fun formatAmount(value: Double): String = WalletUtils2.formatAmount(value)

    /** A USD [amount] in the session's currency: "$0.07", "€0.06"; under a cent "<$0.01". */
    fun formatFiat(session: Session, amount: Double): String = WalletUtils2.formatFiat(session, amount)

    /** A fiat amount under a cent, shown as such rather than as zero. */
    fun formatSmallFiat(session: Session, amount: Double): String = formatFiat(session, amount)

    fun findRate(currency: String, rates: Map<String, Double>): FiatAmount = WalletUtils2.findRate(currency, rates)

    fun currencySymbol(code: String): String = WalletUtils2.currencySymbol(code)

    fun timeAgo(unixSeconds: Long, nowSeconds: Long): String = WalletUtils2.timeAgo(unixSeconds, nowSeconds)
}

/** A bottom sheet with a title and a lazy list; dismissing it is [onBack]. */
@androidx.compose.runtime.Composable
internal fun PickerSheet(title: String, onBack: () -> Unit, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    sheet.SheetDialog(onBack) {
        androidx.compose.material3.Text(
            title, androidx.compose.ui.Modifier.padding(bottom = 8.dp), color = ColorRoles.Primary,
            fontSize = 20.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
        androidx.compose.foundation.lazy.LazyColumn(androidx.compose.ui.Modifier.heightIn(max = 560.dp), content = content)
    }
}

/** A history row's status: completed, failed, or still processing. */
internal fun rowStatus(row: TxRow): TxStatus = when (row.status.lowercase()) {
    "failed", "error", "reverted" -> TxStatus("Failed", Color(0xFFF87171))
    "confirmed", "completed", "success" -> TxStatus("Completed", IncomingColor)
    else -> if (row.confirm) TxStatus("Completed", IncomingColor) else TxStatus("Processing", ProcessingColor)
}

/** Fraction digits to show for a row's amount: the token's own decimals, at most 6. */
internal fun displayDecimals(row: TxRow, tokens: List<PortfolioCoin>, custom: List<SwapToken>): Int {
    val own = custom.firstOrNull { it.symbol.equals(row.symbol, ignoreCase = true) }?.decimals
        ?: if (tokens.any { it.symbol.equals(row.symbol, ignoreCase = true) }) 6 else null
    // The count is coerced to 0..6, so 18 decimals show 6 and a negative count shows 0. Symbols
    // found in neither list also get 6.
    return (own ?: 6).coerceIn(0, 6)
}

/** An amount with at most [decimals] fraction digits, trailing zeros dropped; a priced dust amount keeps 2 significant digits. */
@Suppress("UNUSED_PARAMETER")
internal fun formatTokenAmount(amount: Double, price: Double, decimals: Int): String {
    // NaN would make BigDecimal throw, so it shows as "0" like a true zero.
    if (amount == 0.0 || amount.isNaN()) return "0"
    // abs drops the sign, so the result never starts with a minus.
    val scaled = BigDecimal(abs(amount)).setScale(decimals, java.math.RoundingMode.HALF_UP)
    // A nonzero amount that rounds to zero at [decimals] keeps 2 significant digits instead. For
    // example, 0.00000034 at 6 decimals gives "0.00000034", while 0.0000012 gives "0.000001".
    val shown = if (scaled.signum() == 0) BigDecimal(abs(amount)).round(java.math.MathContext(2)) else scaled
    return shown.stripTrailingZeros().toPlainString()
}

/** Shrinks the element slightly while it is pressed. */
internal fun androidx.compose.ui.Modifier.pressScale(source: androidx.compose.foundation.interaction.InteractionSource): androidx.compose.ui.Modifier =
    composed {
        val pressed = source.collectIsPressedAsState()
        // The state is read inside the layer block, so a press changes only the layer's scale and
        // does not recompose the content.
        graphicsLayer { val s = if (pressed.value) 0.98f else 1f; scaleX = s; scaleY = s }
    }

/** An activity card, as WalletBlocks' TxBlockView (the block of an ActivityCard) lays it out in the width it gets. */
@androidx.compose.runtime.Composable
internal fun ActivityCardContent(card: ActivityCard) {
    androidx.compose.foundation.layout.BoxWithConstraints { TxBlockView(card) }
}

/** The stored fx rates ("fx_rates" in ApiClient.prefs: {"at": ms, "rates": {...}}): WalletUtils2.parseRates. */
internal object FxCacheCodec {
    fun decode(body: String): FxCache = WalletUtils2.parseRates(body)
}

/** The pager page of wallet [activeId]; the first page when it is not listed. */
internal fun pageIndexOf(activeId: String, walletIds: List<String>): Int = walletIds.indexOf(activeId).coerceAtLeast(0)

/** A short notice under a control, e.g. why a wallet switch waits. */
@androidx.compose.runtime.Composable
internal fun NoticeText(text: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.material3.Text(text, modifier, color = ProcessingColor, fontSize = 13.sp)
}

/** A note under a list row. */
@androidx.compose.runtime.Composable
internal fun NoteText(text: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.material3.Text(text, modifier, color = NoteColor, fontSize = 12.sp)
}

/** Sends of this app that have not settled yet; a wallet switch waits for them. */
internal object PendingTransactions {
    /** One pending send; the sender marks it finished once it settles. */
    class Item(val tx: PendingTransaction) {
        /**
         * This flag is written by the sender and read by the wallet switch. Volatile makes the
         * write visible across threads without a lock.
         */
        @Volatile
        var isFinished = false
    }

    /**
     * A loop over items works on a copy-on-write snapshot, so adding or removing a send meanwhile
     * never throws ConcurrentModificationException.
     */
    val items: MutableList<Item> = java.util.concurrent.CopyOnWriteArrayList()
}

/** The title of wallet page [index]: "Wallet 1", "Wallet 2" ... */
internal fun walletLabel(index: Int): String = "Wallet ${index + 1}"

/** The page's position note: the active wallet's page ([current]) says so; the others say nothing. */
internal fun walletPositionLabel(index: Int, current: Int): String = if (index == current) "Active" else ""

/** The card's total, a USD amount, in the session's currency. */
internal fun formatBalance(session: Session, usd: Float): String = Formatters.formatFiat(session, usd.toDouble())
