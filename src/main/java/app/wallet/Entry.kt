package app.wallet

/** A locally stored swap record. */
data class Entry(
    val id: String,
    val chain: String,
    val symbol: String,
    val amount: String,
    val to: String,
    var txid: String,
    var stage: String,
    val at: Long,
    var order: String,
    var validUntil: Long,
    val owner: String,
)
