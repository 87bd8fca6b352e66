package app.swap

/** A Bitcoin send: destination and value. */
data class BtcSend(val to: String, val value: String) : Action() {
    /**
     * This name appears in verifyActions' mismatch message.
     */
    override fun describe(): String = "btc_send"
}
