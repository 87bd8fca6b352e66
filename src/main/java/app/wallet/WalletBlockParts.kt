package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.RoundingMode

// What WalletBlocks.kt uses, as it uses it.

/** Where an activity block's amount column goes: beside the summary, or under it when it doesn't fit. */
enum class AmountPlacement { Beside, Under }

/** The gap between an activity block's summary and its amount column. */
val AmountGap = 12.dp

/** The search field's placeholder colour (SearchDecoration). */
val PlaceholderColor = ColorRoles.Secondary

/** An asset line (AssetRowView): its name and detail line, the held amount of its symbol, and its USD value. */
data class AssetRow(val name: String, val detail: String, val amount: String, val symbol: String, val usdValue: Double)

/** The amount and symbol joined by a non-breaking space; the short form keeps at most 4 decimals. */
fun amountText(asset: AssetRow, full: Boolean): AnnotatedString = buildAnnotatedString {
    /**
     * The short form truncates and never rounds up: "1.23456789" shows as "1.2345" and "2.50000"
     * as "2.5". "100.0000" shows as "100" because toPlainString avoids "1E+2". An amount that is
     * not a number is shown unchanged.
     */
    val shown = if (full) asset.amount else asset.amount.toBigDecimalOrNull()
        ?.setScale(4, RoundingMode.DOWN)?.stripTrailingZeros()?.toPlainString() ?: asset.amount
    append(shown)
    /**
     * The non-breaking space keeps the symbol on the same line as the amount. An empty symbol adds
     * nothing.
     */
    if (asset.symbol.isNotEmpty()) withStyle(SpanStyle(color = ColorRoles.Secondary)) { append("\u00a0" + asset.symbol) }
}

/** A titled value of a detail card (WalletBlocks' DetailCardContent). */
data class DetailEntry(val title: String, val value: String)

/** A detail row's label: the row's [title] after its [position] in the card. */
fun detailLabel(position: Int, title: String): String = if (title.isEmpty()) "$position" else "$position. $title"

/** A detail line: [label] on the left, [value] with its [sub] line on the right, tagged [tag] when given. */
@Composable
fun DetailRow(label: String, value: String, sub: String, tag: String) {
    // A blank tag falls back to "detail-row", so several rows can share that tag.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag(tag.ifEmpty { "detail-row" }), verticalAlignment = Alignment.Top) {
        Text(label, Modifier.padding(end = 16.dp), color = ColorRoles.Secondary, fontSize = 14.sp)
        // The value column takes the width left after the label and right-aligns. Long values wrap
        // there while the label keeps its own width.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(value, color = ColorRoles.Primary, fontSize = 14.sp)
            if (sub.isNotEmpty()) Text(sub, color = MutedText, fontSize = 12.sp)
        }
    }
}
