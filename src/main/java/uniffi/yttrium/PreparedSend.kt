package uniffi.yttrium

// Fields and their order as FfiConverterTypePreparedSend reads and writes them.
data class PreparedSend(
    var `message`: kotlin.String,
    var `hash`: kotlin.String,
    var `sendParams`: SendParams,
    var `fees`: PreparedSendFees,
)
