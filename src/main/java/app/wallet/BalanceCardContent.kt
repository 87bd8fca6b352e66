/*
 * Draws the body of a balance card into a column: a header row from the wallet's label and
 * position, a "Today" row with an optional percentage badge, and a large balance figure. Each part
 * is composed in turn through the same composer passed to invoke. The Session decides whether the
 * figure is a placeholder, a mask or a formatted amount. The observed balance is read only when
 * the figure is formatted.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used as the column's content lambda; every input is fixed at construction, so showing different
 * values takes a new instance.
 */
internal class BalanceCardContent(
    private val walletIndex: Int,
    private val walletCount: Int,
    private val state: Session,
    private val todayChangePct: Double,
    private val balanceObs: State<Float>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the change flags masked with 0x11 equal 16 and the composer allows skipping, the
        // whole body is skipped and the earlier output stays on screen.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both header strings come from the index, and the position label also uses
            // walletCount.
            val titleText = walletLabel(walletIndex)
            val subtitleText = walletPositionLabel(walletIndex, walletCount)
            (@Composable { BalanceRow(titleText, subtitleText, state) } as (Composer, Int) -> Unit)(composer, 0)
            val rowAlignment = Alignment.CenterVertically
            val modifier = Modifier
            val row2Modifier = modifier.padding(top = 4.dp)

            // Row holding the "Today" caption and the change badge.
            (@Composable {
                Row(row2Modifier, Arrangement.Start, rowAlignment) {
                    val textColor = Color.White
                    Text("Today", Modifier, color = textColor.copy(alpha = 0.55f), fontSize = 12.sp)
                    // Small moves are treated as no change: 0.015 shows no badge, while exactly
                    // 0.02 shows "+0.02%".
                    val absChange = Math.abs(todayChangePct)
                    if (absChange >= 0.02) {
                        // A value that passes the threshold and is not positive is negative, so
                        // "-" is correct here and the magnitude is formatted separately.
                        val sign = if (todayChangePct > 0.0) "+" else "-"
                        // Two decimals: -1.234 gives "1.23", and then "-1.23%".
                        val absText = String.format("%.2f", Math.abs(todayChangePct))
                        val changeText = "$sign$absText" + "%"
                        // The badge background uses the same two colours at 0.14 alpha, so the
                        // two choices must stay in step.
                        val changeColor = if (todayChangePct > 0.0) Color(4283096704L) else Color(4294472049L)
                        val changeSize = 11.sp
                        val changeWeight = FontWeight.Bold
                        // The 8 is used both as start padding and as the badge's corner radius.
                        val badgeInset = 8f
                        Text(
                            changeText,
                            modifier.padding(start = badgeInset.dp)
                                .background(
                                    (if (todayChangePct > 0.0) Color(4283096704L) else Color(4294472049L)).copy(alpha = 0.14f),
                                    RoundedCornerShape(badgeInset.dp),
                                )
                                .padding(horizontal = 7.dp, vertical = 3.dp),
                            color = changeColor, fontSize = changeSize, fontWeight = changeWeight,
                        )
                    }
                }
            } as (Composer, Int) -> Unit)(composer, 0)
            // Branches are checked in order: balances not yet shown come first, then the hidden
            // test, and only otherwise is the balance formatted.
            val displayText = when {
                // A hidden balance still shows "…" until balances are shown.
                !state.areBalancesShown() -> "…"
                state.isBalanceHidden -> "••••"
                else -> formatBalance(state, balanceObs.value)
            }
            val totalWeight = FontWeight.Bold
            val totalSize = 34.sp
            (@Composable {
                // The tag lets UI tests find the total text.
                Text(displayText, modifier.padding(top = 6.dp).testTag("total-balance"), color = Color.White, fontSize = totalSize, fontWeight = totalWeight)
            } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
