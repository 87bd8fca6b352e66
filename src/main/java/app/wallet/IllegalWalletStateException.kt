package app.wallet

/** Carries a structured [PayStatus] code to the caller. */
class IllegalWalletStateException(
    val reason: PayStatus,
    message: String,
) : IllegalStateException(message)
