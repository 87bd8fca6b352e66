/*
 * Runs a suspending block on one captured input, then cancels the captured scope with
 * AnchoredDragFinishedSignal. The launch scope passed to invoke is ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.focus

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancelSuspend(
   val `$block`: suspend (Any?) -> Any?,
   val `$input`: Any?,
   val `$scope`: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(launchScope: CoroutineScope) {
      this.`$block`.invoke(this.`$input`)
      // This line runs only if the block returns normally, so an exception skips the cancel.
      this.`$scope`.cancel(AnchoredDragFinishedSignal())
   }
}
