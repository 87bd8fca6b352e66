/*
 * Supplies composable slots chosen by variant: the order cards top bar for variants 0, 1 and 3, a
 * swap history button for variant 2, and the wallet bottom bar for any other value. Each branch
 * first checks the changed flags and skips when bit 1 is set, bit 0 is clear and the composer
 * allows skipping. For example, flags 2 reuses the previous output.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class SwapHistorySlot(private val state: Session, private val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0, 1, 3 -> {
                if (flags and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (@Composable { OrderCards.topBar(state) } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
            2 -> {
                if (flags and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the box size in dp; the icon inside is fixed at 22 dp.
                    val size = 40f
                    // The replace group brackets the remembered click handler, so its slot is read
                    // and written inside one fixed group.
                    composer.startReplaceGroup(-707692783)
                    val changed = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    // ActionHandler with code 21 is rebuilt only when the session changes or
                    // nothing was remembered yet.
                    if (changed || onClick === Composer.Empty) {
                        onClick = ActionHandler(state, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    (@Composable {
                        Box(Modifier.size(size.dp).testTag("swap-history").clickable(onClick = clickAction)) {
                            Image(painterResource(2131230866), "Swap history", Modifier.size(22.dp))
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
            else -> {
                // Every variant not matched above, including negative values, gets the bottom bar
                // with the Wallets screen.
                if (flags and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (@Composable { BottomBar(state, Screen.Wallets) } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
    }
}
