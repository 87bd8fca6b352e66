package uniffi.yttrium

/**
 * The user operation to send.
 */
data class SendParams (
    var `userOp`: UserOperationV07
) {
    companion object
}
