package app.wallet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.swap.SwapQuoteModel

// Bundles the swap screen's state holders.
data class SwapQuoteHandles(
    val tokenIn: MutableState<SwapToken>,
    val tokenOut: MutableState<SwapToken>,
    val routeContext: MutableState<String>,
    val slippageBps: MutableState<Int>,
    val swapQuote: MutableState<SwapQuoteModel?>,
    val v2Quote: MutableState<SwapQuoteModel?>,
    val error: MutableState<String>,
    val offline: MutableState<Boolean>,
    val unsupported: MutableState<Boolean>,
    val reason: MutableState<String>,
    val loading: MutableState<Boolean>,
    val details: MutableState<String?>,
    val units: MutableState<String?>,
    val meta: MutableState<String>,
    val output: MutableState<String>,
    val revision: MutableIntState
)
