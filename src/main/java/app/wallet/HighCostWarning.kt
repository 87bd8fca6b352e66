/*
 * Renders a warning card for a costly swap: a title, a sentence giving the fee share as a percent
 * and in dollars, and then confirm and cancel buttons that call the caller's callbacks. The card
 * holds no state of its own, so the caller decides when to show it and what each choice does.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun HighCostWarning(
    fees: SwapHighCost,
    bridgeRoute: Boolean,
    fromSymbol: String,
    toSymbol: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth()
            .semantics(mergeDescendants = false) { }
            .background(Color(0xFF16110E), RoundedCornerShape(22.dp))
            .border(1.dp, Color(0xFFD97A4A).copy(alpha = 0.5f), RoundedCornerShape(22.dp))
            .padding(18.dp)
    ) {
        Text("High cost swap", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // The percent prints with one decimal and the dollars with two, so percent 12.345 and usd
        // 8.5 read "About 12.3% (≈ $8.50)". Bridge routes name bridge and network fees instead of
        // price impact.
        Text(
            "About %.1f%% (≈ $%.2f) of this swap goes to %s. You send %s and receive about %s."
                .format(
                    *arrayOf<Any>(
                        fees.percent,
                        fees.usd,
                        if (bridgeRoute) "bridge and network fees" else "fees and price impact",
                        fromSymbol,
                        toSymbol
                    )
                ),
            Modifier.padding(top = 8.dp, bottom = 14.dp),
            color = ColorRoles.Secondary,
            fontSize = 14.sp
        )
        // The test tags let UI tests find both choices.
        PrimaryButton("Swap anyway", onClick = onConfirm, modifier = Modifier.testTag("high-cost-confirm"))
        TextButton(onClick = onCancel, Modifier.fillMaxWidth().testTag("high-cost-cancel")) { Text("Cancel") }
    }
}
