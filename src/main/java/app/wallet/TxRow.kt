/*
 * One transaction history row. As a data class, it gets value equality, copy and component
 * functions.
 */
package app.wallet

data class TxRow(
    val chain: String,
    val hash: String,
    val dir: String,
    val amount: Double,
    val time: Long,
    val confirm: Boolean,
    val symbol: String,
    val kind: String,
    val fee: Double,
    val usd: Double,
    val status: String,
    val leg: String,
    val peer: String,
    val contract: String
)
