package app.wallet

// The small types QuoteRepositoryKt.kt names.

/** A failed history page: the chain it was for and the server's or the connection's message. */
data class HistoryError(val chain: String, val message: String)

/** What an order received, or its estimate (then [approximate]). */
data class ReceivedAmount(val amount: String, val approximate: Boolean)

/** An order opened from a list, with the network fee its source transaction paid. */
data class OrderDetails(val order: OrderInfo, val fromHistory: Boolean, val fee: Double)

/** How the last history load went: a chain that failed (null when none did), and whether any chain reported itself synced. */
object HistorySync {
    /**
     * These are Compose states, so screens that read them redraw when recordResult writes.
     */
    val error: androidx.compose.runtime.MutableState<HistoryError?> = androidx.compose.runtime.mutableStateOf(null)
    val synced: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)
}

/** Records how a history load went (loadRows calls it once all chains answered). */
fun ApiClient.recordResult(error: HistoryError?, synced: Boolean) {
    // Each load overwrites both values, so an earlier load's error does not outlive a later load
    // that reports none; null clears it.
    HistorySync.error.value = error
    HistorySync.synced.value = synced
}
