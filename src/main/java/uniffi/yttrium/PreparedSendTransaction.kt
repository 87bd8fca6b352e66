package uniffi.yttrium

/**
 * A Safe operation ready to sign.
 */
data class PreparedSendTransaction (
    var `safeOp`: SafeOp,
    var `domain`: kotlin.String,
    var `hash`: kotlin.String,
    var `doSendTransactionParams`: DoSendTransactionParams
) {
    companion object
}
