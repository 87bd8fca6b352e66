package app.wallet

import app.callbacks.MutableIntState
import app.callbacks.MutableState
import app.callbacks.StateList

// Bundles the swap screen's state holders.
data class SwapQuoteHandles(
    val tokenIn: StateList<Any?>,
    val tokenOut: StateList<Any?>,
    val chain: StateList<Any?>,
    val slippageBps: StateList<Any?>,
    val quote: MutableState<Float>,
    val v2Quote: MutableState<Float>,
    val quoteError: MutableState<Any?>,
    val routeDown: MutableState<Boolean>,
    val routeDead: MutableState<Boolean>,
    val routeReason: MutableState<String>,
    val quoting: MutableState<Boolean>,
    val feeEth: MutableState<String>,
    val swapGasLimit: MutableState<String>,
    val amountText: MutableState<String>,
    val recvText: MutableState<String>,
    val requote: MutableIntState
)
