package app.wallet

import androidx.compose.ui.graphics.Color

/**
 * A transaction shown as a block: [verb], [network], the signed [amount]
 * with its [symbol], a [tone] color and the [usd] value.
 */
internal data class TxBlockModel(
    val verb: String,
    val network: String,
    val sign: String,
    val amount: String,
    val symbol: String,
    val tone: Color,
    val usd: String
)
