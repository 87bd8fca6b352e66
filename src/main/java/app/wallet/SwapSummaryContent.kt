/*
 * Lays out a two-row swap summary, with pay on top, an arrow, and receive below, sized from the
 * width of a BoxWithConstraints scope. A single font size is picked for both amount labels so they
 * render alike. Each row can also get an approximate fiat value from its amount and rate,
 * formatted with amountFormat.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The pay and receive rows of a swap, both amounts drawn in one shared font size. */
class SwapSummaryContent(
  private val payKey: String,
  private val payToken: SwapToken,
  private val receiveKey: String,
  private val receiveToken: SwapToken,
  private val payAmount: Double,
  private val payRate: Double,
  private val amountFormat: Session,
  private val payNote: String?,
  private val payNoteAlt: String?,
  private val receiveAmount: Double,
  private val receiveRate: Double,
  private val receiveNote: String?,
  private val payTitle: String,
  private val receiveTitle: String,
) {
  @Composable
  fun Content(scope: BoxWithConstraintsScope) {
    // 82dp of the maximum width is kept out of the amount area. For example, a 360dp maximum
    // leaves 278dp, and labelWidth below becomes 166.8dp.
    val available = scope.maxWidth - 82.dp
    // Largest size at which both amounts fit into the available width.
    val fontSize = fitAmountFontSize(
      amountFontSizes,
      available,
      listOf(AmountLabel(payKey, payToken.symbol), AmountLabel(receiveKey, receiveToken.symbol)),
      LocalTextStyle.current.copy(fontWeight = FontWeight.SemiBold),
    )
    val labelWidth = available * 0.6f
    Column(Modifier.fillMaxWidth()) {
      // A fiat line is made only when both amount and rate are positive; zero or negative values
      // give null. For example, 2.0 at a rate of 1500.0 formats 3000.0 after the
      // approximately-equal sign.
      val payFiat = if (payAmount > 0.0 && payRate > 0.0) {
        "\u2248 ${Formatters.formatFiat(amountFormat, payAmount * payRate)}"
      } else {
        null
      }
      AmountRow(
        "You pay", { TokenTag(payTitle, payToken) }, payKey, payToken.symbol, fontSize, labelWidth,
        payFiat, payNote, payNoteAlt, "swap-pay-amount",
      )
      Box(Modifier.fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text("\u2193", color = Accent, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
      }
      val receiveFiat = if (receiveAmount > 0.0 && receiveRate > 0.0) {
        "\u2248 ${Formatters.formatFiat(amountFormat, receiveAmount * receiveRate)}"
      } else {
        null
      }
      // Unlike the pay row, which takes payNoteAlt as given, the receive row's alternate note is
      // derived from receiveNote through altText.
      AmountRow(
        "You receive", { TokenTag(receiveTitle, receiveToken) }, receiveKey, receiveToken.symbol, fontSize, labelWidth,
        receiveFiat, receiveNote, altText(receiveNote), "swap-recv-amount",
      )
    }
  }
}
