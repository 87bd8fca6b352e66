package uniffi.yttrium

/**
 * Fees of a prepared send.
 */
data class PreparedSendFees (
    var `gasFee`: kotlin.String,
    var `localTotal`: Amount,
    var `localTotalSponsored`: Amount
) {
    companion object
}
