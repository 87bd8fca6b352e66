package uniffi.yttrium

// Fields and their order as FfiConverterTypePrepareResponseAvailable reads and writes them.
data class PrepareResponseAvailable(
    var `orchestrationId`: kotlin.String,
    var `initialTransaction`: Transaction,
    var `transactions`: List<Transaction>,
    var `metadata`: Metadata,
)
