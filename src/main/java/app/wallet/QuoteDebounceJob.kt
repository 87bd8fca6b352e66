/*
 * Stores the quote's in and out amounts and, only when they differ from the stored pair, raises
 * the loading flag for 900 ms.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class QuoteDebounceJob(
    private val quoteInput: Quote,
    private val quoteState: MutableState<Pair<Double, Double>?>,
    private val loadingFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        val q = quoteInput
        val pair = Pair(q.amountIn, q.amountOut)
        if (pair != quoteState.value) {
            quoteState.value = pair
            loadingFlag.value = true
            delay(900)
            // The flag stays true if the coroutine is cancelled during the delay.
            loadingFlag.value = false
        }
    }
}
