/*
 * Builds a composable lambda that, given the available width, lays out a row with an optional unit
 * toggle and an optional MAX label, shown according to the enabled and max flags of swapState.
 * Tapping the toggle calls onSwapClick and tapping MAX calls onMaxClick. The row holds no state,
 * so the label changes only when the caller passes a new usdMode.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun SwapToggleComposable(
    swapState: SwapPayAmountParts, usdMode: Boolean, currencyInfo: SwapToken,
    onSwapClick: () -> Unit, onMaxClick: () -> Unit
): @Composable (Dp) -> Unit = { availableWidth ->
    Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
        if (swapState.enabled) {
            val txt = if (usdMode) "USD" else currencyInfo.symbol
            val color = if (usdMode) Accent else ColorRoles.Secondary
            // The toggle takes 38% of the width passed in, so 200.dp gives 76.dp. A long symbol is
            // cut with an ellipsis on one line, and in USD mode the border uses Accent at half
            // alpha instead of faint white.
            Text(
                txt, Modifier.width(availableWidth * 0.38f).background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(14.dp))
                    .border(1.dp, (if (usdMode) Accent else Color.White).copy(alpha = if (usdMode) 0.5f else 0.12f), RoundedCornerShape(14.dp))
                    .clickable(onClick = onSwapClick).padding(horizontal = 10.dp, vertical = 6.dp).testTag("swap-unit-toggle"),
                color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
            )
        }
        if (swapState.max) {
            Text(
                "MAX", Modifier.padding(start = 12.dp)
                    .clickable(onClick = onMaxClick), color = Accent, fontWeight = FontWeight.SemiBold
            )
        }
    }
}
