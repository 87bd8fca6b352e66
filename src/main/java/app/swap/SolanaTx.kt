package app.swap

/**
 * A Solana transaction to sign and send.
 *
 * @param transaction Encoded transaction.
 * @param owner       Owner address.
 */
data class SolanaTx(
    val transaction: String,
    val owner:       String,
) : SignRequest() {
    /**
     * Constant tag for every SolanaTx, independent of transaction or owner.
     */
    override fun kind(): String = "solana_tx"
}
