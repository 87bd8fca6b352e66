package app.swap

/** An EIP-712 signing request; never accepted as a swap build's action by
 *  [SwapVerify.verifyActions]. */
data class Eip712(
    val domain: String,
    val message: String,
    val spender: String,
    val value: String,
) : Action() {
    /**
     * This name appears in verifyActions' rejection message.
     */
    override fun describe(): String = "eip712"
}
