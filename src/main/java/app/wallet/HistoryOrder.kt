package app.wallet

// The order WalletActionTask2 mode 1 sorts the history with.

object Wallet {
    /** Transactions and swap orders together, newest first (TxRow.time, OrderInfo.createdAt, both in seconds). */
    fun historyOrder(): Comparator<Any> = compareByDescending<Any> {
        // Any other type sorts as time 0, so it falls after every row with a positive time.
        when (it) {
            is TxRow -> it.time
            is OrderInfo -> it.createdAt
            else -> 0L
        }
    }
}
