package uniffi.yttrium

// Fields and their order as FfiConverterTypePreparedSendFees reads and writes them.
data class PreparedSendFees(
    var `gasFee`: kotlin.String,
    var `localTotal`: Amount,
    var `localTotalSponsored`: Amount,
)
