package app.wallet

// The tone a SwapDetailRow's label and value take; its rows use only the
// secondary tone.
enum class Tone { Secondary }

/** An item of the wallet's activity list (WeightedOrder, an order row, is one). */
abstract class WalletItem
