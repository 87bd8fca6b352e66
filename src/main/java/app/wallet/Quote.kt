package app.wallet

// Swap job (issue 11): the amounts QuoteDebounceJob compares, written from its use.

/** A quote's amounts: [amountIn] sold and [amountOut] received, in token units. */
data class Quote(val amountIn: Double, val amountOut: Double)
