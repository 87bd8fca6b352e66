package uniffi.yttrium

/**
 * A user operation ready to sign: message, hash, send parameters and fees.
 */
data class PreparedSend (
    var `message`: kotlin.String,
    var `hash`: kotlin.String,
    var `sendParams`: SendParams,
    var `fees`: PreparedSendFees
) {
    companion object
}
