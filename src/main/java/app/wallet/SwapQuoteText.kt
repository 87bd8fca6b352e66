package app.wallet

import androidx.compose.ui.graphics.Color

// What DetailTextFormatter calls, as its calls read.

/** How a failed quote is shown (DetailTextFormatter.classifyFailure). */
enum class FailureKind { NONE, DEAD, DOWN, REASON }

/**
 * friendlyReason trims first, so a reason of only spaces counts as blank and shows the fallback
 * instead.
 */
object SwapQuoteText {
    /** A provider's refusal as shown under the quote; a blank one shows [fallback]. */
    fun friendlyReason(reason: String, fallback: String): String = reason.trim().ifBlank { fallback }
}

/** One amount line of a detail card: "prefix amount symbol" in [color]. */
data class DetailRow(val prefix: String, val amount: String, val symbol: String, val color: Color)

/**
 * Blank parts are dropped before joining, so an empty prefix with "1.5" and "ETH" gives "1.5", a
 * no-break space, then "ETH", with no leading space.
 */
object AmountLabels {
    /** Joins the non-blank parts with no-break spaces, so an amount never wraps apart from its symbol. */
    fun join(prefix: String, amount: String, symbol: String): String =
        listOf(prefix, amount, symbol).filter { it.isNotBlank() }.joinToString("\u00A0")
}
