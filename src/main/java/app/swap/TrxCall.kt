package app.swap

/**
 * A TRX transaction to send.
 *
 * @param to    Recipient address.
 * @param data  Calldata.
 * @param value Value to send.
 */
data class TrxCall(
    val to: String,
    val data: String,
    val value: String,
) : SignRequest() {
    /**
     * Constant tag; unlike EvmCall, this request carries no chain id.
     */
    override fun kind(): String = "trx_call"
}
