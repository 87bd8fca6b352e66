package app.swap

/**
 * A TON transaction with a single message.
 *
 * @param to       Destination address.
 * @param amount   Amount to send.
 * @param payloadBoc BoC payload.
 * @param router   Router address.
 * @param bounceable Whether the bounceable flag was used.
 */
data class TonMessage(
    val to:          String,
    val amount:      String,
    val payloadBoc:  String,
    val router:      String,
    val bounceable:  Boolean,
) : SignRequest() {
    /**
     * Same tag whether or not bounceable is set; that flag is carried only by the field.
     */
    override fun kind(): String = "ton_message"
}
