package app.wallet

/** Formats an amount for display (the explorer menu's per-item balances). */
fun interface AmountFormat {
    fun format(amount: Double): String
}
