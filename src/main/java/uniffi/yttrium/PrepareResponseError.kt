package uniffi.yttrium

// The one field FfiConverterTypePrepareResponseError reads and writes.
data class PrepareResponseError(
    var `error`: BridgingError,
)
