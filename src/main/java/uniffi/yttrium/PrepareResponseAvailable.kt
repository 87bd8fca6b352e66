package uniffi.yttrium

/**
 * A route is needed: the transactions that fund the initial one.
 */
data class PrepareResponseAvailable (
    var `orchestrationId`: kotlin.String,
    var `initialTransaction`: Transaction,
    var `transactions`: List<Transaction>,
    var `metadata`: Metadata
) {
    companion object
}
