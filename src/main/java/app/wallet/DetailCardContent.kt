/*
 * Renders up to two address rows for an order: the source transaction when its hash is non-blank,
 * and the destination when an address was supplied.
 */
package app.wallet

import androidx.compose.runtime.Composable

class DetailCardContent(
    private val cardData: OrderInfo,
    private val labelSeed: Int,
    private val destinationAddress: String?
) {
    @Composable
    fun DetailCardContent() {
        val card = cardData
        if (!card.srcTx.isBlank()) {
            AddressRow(transactionHashLabel(labelSeed, "src"), card.srcTx, card.srcChain, "")
        }
        if (destinationAddress != null) {
            AddressRow(transactionHashLabel(labelSeed, "dst"), destinationAddress, card.dstChain, "-dst")
        }
    }
}
