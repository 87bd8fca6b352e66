package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Polls the shared list while enabled; each change replaces the shown list and
// restarts the delay schedule from its first step.
internal suspend fun pollSharedListCoroutine(enabledState: MutableState<*>, shownState: MutableState<Any?>) {
    // Checked once; later changes to the flag do not stop the loop.
    if (enabledState.value as Boolean == false) return
    var attempt = 0
    while (true) {
        val id = SwapApi.installId
        var remote: List<*>? = null
        if (id.isNotBlank()) {
            // A blank install id skips the fetch but the loop keeps waiting.
            remote = withContext(Dispatchers.IO, SupportLookup(id, null) as suspend CoroutineScope.() -> Any?) as List<*>?
        }
        if (remote != null && remote != shownState.value) {
            shownState.value = remote
            attempt = 0  // the list changed, start the delay schedule over
        }
        // The attempt is clamped, so after four steps the last delay repeats.
        delay(SwapHelpers.retryDelaysMs[attempt.coerceIn(0, 3)])
        attempt++
    }
}
