/*
 * Draws the home screen's wallet rows in Compose, reading prices, 24h changes, sparkline series
 * and the hide-balances flag from Session. HomeFavorites and HomeAssetRow both show a held value
 * as amount times price through Formatters, and both show a mask instead when the balance is
 * hidden. HomeAssetRow looks up the change and the sparkline series by the upper-cased symbol.
 * HomeField layers a placeholder under a BasicTextField.
 */
package app.wallet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

// The home screen's rows: the favourite coins, the asset rows with price and sparkline, and the
// search / address field.

/** Whether balances worth less than a cent are listed. */
object DustPreference {
    /**
     * Compose state that starts false, so small balances are hidden until it is set; composables
     * that read it recompose when it changes.
     */
    val showSmall = mutableStateOf(false)
}

/**
 * Shared by the background and the border of each card, so the fill and the outline follow the
 * same rounded corners.
 */
private val rowShape = RoundedCornerShape(16.dp)

/** Up to four held coins (TokenFilters.filterRows) as small cards that open the asset. */
@Composable
fun HomeFavorites(session: Session, rows: List<Triple<WalletAsset, Double, Double>>) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each Triple is unpacked as asset, amount held, and unit price.
        for ((asset, amount, price) in TokenFilters.filterRows(rows)) {
            Column(
                Modifier.width(96.dp).background(CardBackground, rowShape).border(1.dp, CardBorder, rowShape)
                    .testTag("favorite-" + asset.symbol).clickable { session.openAsset(asset) }.padding(10.dp),
            ) {
                CoinIconWithName(asset.symbol, asset.name, 28f)
                Text(asset.symbol, Modifier.padding(top = 6.dp), color = ColorRoles.Primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // Shows the held value, for example 2.0 held at 1500.0 gives formatFiat(3000.0);
                // when balances are hidden a fixed mask is shown instead.
                Text(
                    if (session.isBalanceHidden) "••••" else Formatters.formatFiat(session, amount * price),
                    color = ColorRoles.Secondary, fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * One asset on Home: icon, symbol with its price and 24h change, the price sparkline, and the
 * amount held with its value.
 */
@Composable
fun HomeAssetRow(session: Session, asset: WalletAsset, amount: Double, price: Double, onClick: () -> Unit) {
    // Locale.ROOT keeps the key the same on every device locale, so a Turkish locale cannot turn
    // "i" into a dotted capital and miss the map entry.
    val symbol = asset.symbol.uppercase(Locale.ROOT)
    // Null when no change is stored for the symbol; a null change hides the percentage below.
    val change = session.priceChanges.value[symbol]
    // A missing series becomes empty, which skips the sparkline.
    val series = session.sparkSeries.value[symbol].orEmpty()
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp).heightIn(min = 64.dp).background(CardBackground, rowShape)
            .border(1.dp, CardBorder, rowShape).testTag("asset-" + asset.symbol).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PreviewContentLambda(asset, 0).invoke(currentComposer, 0)
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(asset.symbol, color = ColorRoles.Primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A price of zero or less is treated as unknown, so the asset's name is shown in
                // its place.
                Text(if (price > 0.0) Formatters.formatFiat(session, price) else asset.name, color = ColorRoles.Secondary, fontSize = 12.sp)
                // A null or exactly zero change shows nothing. Otherwise 1.234 becomes " +1.23%"
                // and -0.5 becomes " -0.50%", with the minus sign coming from the format.
                // Locale.US keeps the decimal point a dot.
                if (change != null && change != 0.0) {
                    Text(
                        (if (change > 0.0) " +" else " ") + String.format(Locale.US, "%.2f", change) + "%",
                        color = if (change > 0.0) IncomingColor else Color(0xFFF87171), fontSize = 12.sp,
                    )
                }
            }
        }
        // The sparkline needs two points at least.
        if (series.size > 1) {
            // A series whose last point equals its first counts as rising and gets the incoming
            // tone.
            val tone = if (series.last() >= series.first()) IncomingColor else Color(0xFFF87171)
            Canvas(Modifier.size(56.dp, 24.dp).testTag("sparkline-" + asset.symbol)) { SparklineDrawer(tone.value.toLong(), series).invoke(this) }
        }
        Column(Modifier.padding(start = 10.dp), horizontalAlignment = Alignment.End) {
            val hidden = session.isBalanceHidden
            Text(
                if (hidden) "••••" else Formatters.formatFiat(session, amount * price),
                color = ColorRoles.Primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
            )
            // Uses the same mask as the value above, so a hidden balance hides both lines.
            Text(if (hidden) "••••" else Formatters.formatAmount(amount) + " " + asset.symbol, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}

/**
 * A text field with a placeholder, for searching and for addresses: one line, or at least
 * [minLines] that a long address wraps over; a [decimal] field asks for the number keyboard.
 */
@Composable
fun HomeField(value: String, testTag: String = "", placeholder: String = "", minLines: Int = 1, decimal: Boolean = false, onValueChange: (String) -> Unit) {
    Box(Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(horizontal = 14.dp, vertical = 12.dp), contentAlignment = Alignment.CenterStart) {
        // The Box stacks its children in order, so the placeholder sits under the text field. It
        // shows only while the value is empty.
        if (value.isEmpty() && placeholder.isNotEmpty()) Text(placeholder, color = NoteColor, fontSize = 15.sp)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().let { if (testTag.isNotEmpty()) it.testTag(testTag) else it },
            textStyle = TextStyle(color = ColorRoles.Primary, fontSize = 15.sp),
            keyboardOptions = if (decimal) KeyboardOptions(keyboardType = KeyboardType.Decimal) else KeyboardOptions.Default,
            singleLine = minLines == 1,
            minLines = minLines,
            cursorBrush = SolidColor(ColorRoles.Primary),
        )
    }
}
