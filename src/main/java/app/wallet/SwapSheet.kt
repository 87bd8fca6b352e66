package app.wallet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composables and colours of the sheets and lists that first-commit files call as `SwapSheet.*`
 * (an R8-merged class that is not in the tree), written from their callers in the style of
 * WalletUiKit.kt. Colours are raw ARGB longs for the Java callers (a Color field is a long there).
 */
object SwapSheet {
    /** Plain text on the dark background ([ColorRoles.Primary]). */
    @JvmField val textColor: Long = ColorRoles.Primary.value.toLong()

    /** The highlight colour ([Accent]). */
    @JvmField val accentColor: Long = Accent.value.toLong()

    /** Secondary text ([ColorRoles.Secondary]). */
    @JvmField val c: Long = ColorRoles.Secondary.value.toLong()

    /** An indeterminate progress ring of [size] with a stroke of [strokeWidth]. */
    @JvmStatic
    @Composable
    fun progressIndicator(modifier: Modifier = Modifier, color: Color = Accent, size: Dp = 36.dp, strokeWidth: Dp = 3.dp) {
        CircularProgressIndicator(modifier.size(size), color = color, strokeWidth = strokeWidth)
    }
}
