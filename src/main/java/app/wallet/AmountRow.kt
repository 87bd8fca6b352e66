/*
 * Lays out a title together with a subtitle and an optional amount. It picks either a single row
 * with a right-aligned value column or a stacked column. The choice is measured against the box's
 * maximum width and recomputed when the texts, width, density or title style change.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
private fun BoxWithConstraintsScope.AmountRow(
    title: String,
    subtitle: String,
    amount: String,
    titleStyle: TextStyle,
    amountStyle: TextStyle,
    subtitleStyle: TextStyle,
    amountColor: Color
) {
    // One row fits when the title, a 16dp gap and the wider of subtitle and amount fit the available width.
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    val maxWidthPx = constraints.maxWidth.toFloat()
    // Each text is measured in the style it is drawn with: the title in amountStyle, the subtitle
    // in titleStyle, and the amount in subtitleStyle. Example: a 120px title, plus the 16dp gap at
    // density 2 (32px), plus the wider of a 90px subtitle and a 140px amount, totals 292px. That
    // fits only if maxWidth is at least 292px.
    val fitsOneRow = remember(title, subtitle, amount, maxWidthPx, density, titleStyle) {
        fun w(s: String, st: TextStyle) =
            if (s.isEmpty()) 0f else measurer.measure(s, st, maxLines = 1).size.width.toFloat()
        w(title, amountStyle) + with(density) { 16.dp.toPx() } +
            maxOf(w(subtitle, titleStyle), w(amount, subtitleStyle)) <= maxWidthPx
    }

    if (fitsOneRow) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Text(title, style = amountStyle, color = Accent)
            // The weighted column takes the width left over after the title and starts 16dp in,
            // the same gap used in the measurement.
            Column(Modifier.weight(1f).padding(start = 16.dp), horizontalAlignment = Alignment.End) {
                Text(subtitle, style = titleStyle, color = amountColor, textAlign = TextAlign.End)
                if (amount.isNotEmpty()) {
                    Text(amount, style = subtitleStyle, color = Accent, textAlign = TextAlign.End)
                }
            }
        }
    } else {
        // Too wide for one row: stack the texts.
        Column(Modifier.fillMaxWidth()) {
            Text(title, style = amountStyle, color = Accent)
            Text(subtitle, style = titleStyle, color = amountColor, modifier = Modifier.padding(top = 2.dp))
            // In both layouts the amount line is left out entirely when it is empty.
            if (amount.isNotEmpty()) {
                Text(amount, style = subtitleStyle, color = Accent)
            }
        }
    }
}
