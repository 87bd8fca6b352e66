package uniffi.yttrium

// Fields and their order as FfiConverterTypePrepareResponseNotRequired reads and writes them.
data class PrepareResponseNotRequired(
    var `initialTransaction`: Transaction,
    var `transactions`: List<Transaction>,
)
