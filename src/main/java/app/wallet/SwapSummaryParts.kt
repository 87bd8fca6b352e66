package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The pieces SwapSummaryContent draws its rows with, as its calls use them
// (BoxWithConstraintsContent's DetailCardHelper.fitFontSize is the same fitting under another
// name).

/** The amount sizes tried, largest first. */
val amountFontSizes: List<TextUnit> = listOf(34.sp, 30.sp, 26.sp, 22.sp, 18.sp, 15.sp)

/** The largest of [sizes] at which every label ("value unit") fits [available]; else the smallest. */
@Composable
fun fitAmountFontSize(sizes: List<TextUnit>, available: Dp, labels: List<AmountLabel>, style: TextStyle): TextUnit {
    val measurer = rememberTextMeasurer()
    val maxPx = with(LocalDensity.current) { available.toPx() }
    return sizes.firstOrNull { size ->
        labels.all { l -> measurer.measure((l.value + " " + l.unit).trim(), style.copy(fontSize = size), maxLines = 1).size.width <= maxPx }
    } ?: sizes.last()
}

/** A note as a screen reader says it: signs spelled out. */
fun altText(note: String?): String? = note?.replace("\u2248", "about")?.replace("\u2192", "to")?.replace("\u00b7", ",")

/** The token a row pays or receives, with the network it is on. */
@Composable
fun TokenTag(title: String, token: SwapToken) {
    Row(Modifier.background(ColorRoles.Primary.copy(alpha = 0.08f), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(token.symbol, color = ColorRoles.Primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        if (title.isNotBlank()) Text(" \u00b7 $title", color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}

/** One side of a swap: its label and token, the amount at [fontSize], its fiat value and notes. */
@Composable
fun AmountRow(
    label: String, tokenTag: @Composable () -> Unit, amount: String, symbol: String, fontSize: TextUnit, labelWidth: Dp,
    fiat: String?, note: String?, noteAlt: String?, tag: String,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.widthIn(max = labelWidth).weight(1f, fill = false), color = ColorRoles.Secondary, fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            tokenTag()
        }
        Text("$amount $symbol", Modifier.testTag(tag), color = ColorRoles.Primary, fontSize = fontSize,
            fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (fiat != null) Text(fiat, color = ColorRoles.Secondary, fontSize = 13.sp)
        if (note != null) Text(note, Modifier.semantics { contentDescription = noteAlt ?: note }, color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}
