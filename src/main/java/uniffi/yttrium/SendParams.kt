package uniffi.yttrium

// The one field FfiConverterTypeSendParams reads and writes.
data class SendParams(
    var `userOp`: UserOperationV07,
)
