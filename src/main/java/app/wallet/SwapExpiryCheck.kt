/*
 * Acts as a no-argument action that decides on each call from the current quote's expiry. Its
 * fields are all vals; the shared MutableState holders are read or passed on, and most other
 * values are only forwarded to pollSwapStatus or to tryRun. Polling runs in a launched coroutine,
 * so invoke returns before it finishes.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.swap.SwapQuoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** When the current quote has expired, runs [pollSwapStatus] in [scope];
 *  otherwise hands the confirm action to [swapper].
 */
internal class SwapExpiryCheck(
    private val quoteState: MutableState<SwapQuoteModel?>,
    private val scope: CoroutineScope,
    private val swapper: SingleFlight,
    private val onConfirm: () -> Unit,
    private val amountState: MutableState<Boolean>,
    private val swapParams: SwapQuoteHandles,
    private val fromState: MutableState<Boolean>,
    private val fromChain: String,
    private val reverseQuote: Boolean,
    private val exactInput: Boolean,
    private val autoSlippage: Boolean,
    private val toChain: String,
    private val fromSymbol: String,
    private val toSymbol: String,
    private val amountText: String,
    private val rateState: MutableState<Boolean>,
    private val balanceState: MutableState<String?>,
    private val address: String,
    private val context: Context,
    private val wallet: Session
) : () -> Unit {
    override fun invoke() {
        val q = quoteState.value
        // Expiry is kept in seconds and scaled to milliseconds to compare with currentTimeMillis,
        // e.g. 1,700 s becomes 1,700,000 ms; a null quote yields 0.
        val q1 = if (q == null) 0L else q.expiryEpochSeconds * 1000L
        // An expiry equal to now counts as expired; a value of 0 or below never does.
        if (q1 > 0L && q1 <= System.currentTimeMillis()) {
            scope.launch {
                pollSwapStatus(
                    swapParams, fromState, fromChain, reverseQuote, exactInput,
                    autoSlippage, toChain, fromSymbol, toSymbol, amountText, amountState, rateState,
                    balanceState, address
                )
            }
        } else {
            "confirm accepted=" + swapper.tryRun(
                @Suppress("UNCHECKED_CAST") (SetStateAction(amountState, 19) as () -> Boolean),
                ActionLambdas(rateState, context, wallet, balanceState),
                onConfirm
            ) + " swapping=" + amountState.value
        }
    }
}
