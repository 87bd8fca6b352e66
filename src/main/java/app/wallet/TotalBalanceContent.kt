/*
 * Composes the wallet header row, a "Today" caption and a large figure built from todayFiatDelta.
 * The composer's remembered-value slots keep two lambdas across recompositions. The empty
 * semantics block is made once. The formatter is rebuilt whenever a different Session arrives.
 */
package app.wallet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Total-balance card body: wallet header, a "Today" caption and the formatted total.
 */
internal class TotalBalanceContent(
    private val index: Int,
    private val walletCount: Int,
    private val state: Session,
    private val todayFiatDelta: Double?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the change flags masked with 0x11 equal 16 and skipping is allowed, the earlier
        // output is kept.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val walletLabel = walletLabel(index)
            val walletPosition = walletPositionLabel(index, walletCount)
            (@Composable { BalanceRow(walletLabel, walletPosition, state) } as (Composer, Int) -> Unit)(composer, 0)
            val captionColor = Color.Gray
            val captionSize = 12.sp
            val modifier = Modifier
            val captionModifier = modifier.padding(top = 4.dp)
            // The replace group gives this remembered slot a stable place; Composer.Empty means
            // the slot has not been filled yet.
            composer.startReplaceGroup(-514303349)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = { _: SemanticsPropertyReceiver -> }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val semantics = remembered as SemanticsPropertyReceiver.() -> Unit
            composer.endReplaceGroup()
            (@Composable {
                // clearAndSetSemantics with the empty block removes the caption from the semantics
                // tree, so accessibility services do not read "Today".
                Text("Today", captionModifier.clearAndSetSemantics(semantics), color = captionColor, fontSize = captionSize)
            } as (Composer, Int) -> Unit)(composer, 0)
            val hidden = state.isBalanceHidden
            composer.startReplaceGroup(-514300387)
            // The formatter captures state, so it is replaced when the Session instance differs
            // from the recorded one or when the slot is still empty.
            val stateChanged = composer.changed(state)
            var textS = composer.rememberedValue()
            if (stateChanged || textS === empty) {
                textS = { value: Double -> Formatters.formatFiat(state, value) }
                composer.updateRememberedValue(textS)
            }
            @Suppress("UNCHECKED_CAST")
            val fmtTotal = textS as (Double) -> String
            composer.endReplaceGroup()
            // Hidden wins even when the delta is null; null shows "—"; otherwise a value such as
            // 12.5 goes through Formatters.formatFiat.
            val text = when {
                hidden -> "••••"
                todayFiatDelta == null -> "—"
                else -> fmtTotal(todayFiatDelta)
            }
            val totalColor = Color.White
            val totalWeight = FontWeight.Bold
            val totalSize = 34.sp
            (@Composable {
                Text(text, modifier.padding(top = 6.dp), color = totalColor, fontSize = totalSize, fontWeight = totalWeight)
            } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
