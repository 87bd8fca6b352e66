package app.wallet

// Swap job (round 2, swap3): the tone a SwapDetailRow's label and value take; no file of the first
// commit defines it, and its rows use only the secondary tone.
enum class Tone { Secondary }

/** An item of the wallet's activity list (WeightedOrder, an order row, is one). */
abstract class WalletItem
