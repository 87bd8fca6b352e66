package app.wallet

// The amounts QuoteDebounceJob compares, as it uses them.

/** A quote's amounts: [amountIn] sold and [amountOut] received, in token units. */
data class Quote(val amountIn: Double, val amountOut: Double)
