package app.wallet

// The structured status of a failed payment or swap that
// IllegalWalletStateException carries and SwapErrorTask reads.

/** Whether the backend [refused] it, whether review may stay open ([recoverable]), and its [message]. */
class PayStatus(@JvmField val refused: Boolean, @JvmField val recoverable: Boolean, @JvmField val message: String?)
