/*
 * Composes list item content, with the meaning of content chosen by arg. For arg 0 and 1, content
 * is a composable lambda that is invoked unless the composer may skip. For any other arg, content
 * is a MutableState holding a list of (outgoing, text) rows, and item is the index of the row
 * drawn as a rounded bubble. Outgoing bubbles are aligned to the end and incoming ones to the
 * start.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WalletItemContent(
    private val content: Any?,
    private val arg: Int,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, item: Any?, composer: Composer, changed: Int) {
        when (arg) {
            0 -> {
                // The 0 and 1 branches are the same: when the flags masked with 0x81 equal 128 and
                // skipping is allowed, the lambda is not invoked.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                }
            }
            1 -> {
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                }
            }
            else -> {
                // The item is read as a Number, so any numeric boxed type works as the index.
                val index = (item as Number).toInt()
                var changedLocal = changed
                // If the 0x30 bits carry no information about the index, the composer is asked
                // directly and 32 (changed) or 16 (same) is added; for example, changed 0 with an
                // unchanged index becomes 16.
                if ((changed and 0x30) == 0) {
                    changedLocal = changed or if (composer.changed(index)) 32 else 16
                }
                // The masked value 144 means the index is unchanged (16) and the 128 bit is set,
                // so skipping keeps the earlier bubble.
                if ((changedLocal and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val rows = (content as MutableState<*>).value as List<Pair<Boolean, String>>
                    val entry = rows[index]
                    val outgoing = entry.first
                    val text = entry.second
                    val modifier = Modifier
                    val rowModifier = modifier.fillMaxWidth().padding(vertical = 3.dp)

                    // Row aligning the bubble to the end for outgoing lines, to the start otherwise.
                    (@Composable {
                        Row(rowModifier, if (outgoing) Arrangement.End else Arrangement.Start, Alignment.Top) {
                            // Outgoing rows get a two-colour gradient; incoming rows get two equal
                            // stops, which is a flat tint that keeps the type as Brush.
                            val background: Brush = if (outgoing) {
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(4294924818L),
                                        Color(4294933034L),
                                    ),
                                )
                            } else {
                                // White at 0.08 alpha gives a faint overlay that depends on
                                // whatever lies under the bubble.
                                val baseColor = Color.White
                                Brush.horizontalGradient(
                                    listOf(
                                        baseColor.copy(alpha = 0.08f),
                                        baseColor.copy(alpha = 0.08f),
                                    ),
                                )
                            }
                            // The background comes before the padding, so the 14 dp horizontal and
                            // 10 dp vertical insets sit inside the rounded coloured area; the tag
                            // tells outgoing bubbles from replies in tests.
                            val bubbleModifier = modifier.background(background, RoundedCornerShape(18.dp))
                                .padding(14.dp, 10.dp)
                                .testTag(if (outgoing) "support-mine" else "support-reply")

                            // Bubble box around the text.
                            Box(bubbleModifier) {
                                val textColor = Color.White
                                val textSize = 15.sp
                                // Capping the width at 260 dp makes long messages wrap instead of
                                // filling the row.
                                Text(text, modifier.widthIn(max = 260.dp), color = textColor, fontSize = textSize)
                            }
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
    }
}
