/*
 * Renders one lazy-list item for the PIN screen. While showHintState is true it shows a centred
 * progress indicator. Otherwise it places an empty full-width spacer whose global-position
 * callback, PinItemPositionCallback, receives the PIN, error, attempt, hint and lock states plus
 * the context. The class only carries those states into invoke.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

class PinItemContent(
    val hintAlpha: Float,
    val viewModel: Session,
    val pinState: MutableState<String>,
    val errorState: MutableState<String?>,
    val attemptsState: MutableState<Int>,
    val showHintState: MutableState<Boolean>,
    val lockedState: MutableState<Boolean>,
    val context: Context,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (showHintState.value) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                SwapSheet.progressIndicator(size = 56.dp, strokeWidth = 16.dp)
            }
        } else {
            // showHintState and lockedState are not remember keys, so swapping in new state
            // objects for just those two keeps the old callback; value changes still reach it
            // through the shared state objects.
            val onPositioned = remember(pinState, hintAlpha, viewModel, errorState, attemptsState, context) {
                PinItemPositionCallback(
                    hintAlpha,
                    viewModel,
                    showHintState,
                    pinState,
                    lockedState,
                    errorState,
                    attemptsState,
                    context,
                )
            }
            // The spacer has no content and so takes no height; it exists only to run onPositioned
            // after layout.
            Spacer(Modifier.fillMaxWidth().height(IntrinsicSize.Min).onGloballyPositioned(onPositioned))
        }
    }
}
