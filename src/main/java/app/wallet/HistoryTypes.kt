package app.wallet

// History (issue 12): the small types QuoteRepositoryKt.kt names.

/** A failed history page: the chain it was for and the server's or the connection's message. */
data class HistoryError(val chain: String, val message: String)

/** What an order received, or its estimate (then [approximate]). */
data class ReceivedAmount(val amount: String, val approximate: Boolean)

/** An order opened from a list, with the network fee its source transaction paid. */
data class OrderDetails(val order: OrderInfo, val fromHistory: Boolean, val fee: Double)
