/*
 * Draws one coin row with its icon and display symbol. The symbol turns accent-colored and
 * semi-bold when the shared selection string equals this row's label. An approximate fiat value
 * appears at the end only for positive amounts.
 */
package app.wallet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun AmountRow2(label: String, amount: Double, state: Session, selection: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CoinIcon(label, displaySymbol(label), 18f)
        Spacer(Modifier.width(10.dp))
        // Selection is matched on the raw label, not on the display symbol, so two labels that map
        // to the same symbol still highlight separately.
        val isSel = selection.value == label
        Text(
            displaySymbol(label),
            color = if (isSel) Accent else Color.White,
            fontSize = 14.sp,
            fontWeight = if (isSel) FontWeight.SemiBold else FontWeight.Normal,
            modifier = Modifier.weight(1f)
        )
        // A zero or negative amount shows no fiat text at all. Any other amount is prefixed with
        // the approximately-equal sign.
        if (amount > 0) {
            Text(
                "\u2248" + Formatters.formatFiat(state, amount),
                color = ColorRoles.Secondary, fontSize = 12.sp
            )
        }
    }
}
