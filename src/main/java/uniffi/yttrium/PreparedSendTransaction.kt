package uniffi.yttrium

// Fields and their order as FfiConverterTypePreparedSendTransaction reads and writes them.
data class PreparedSendTransaction(
    var `safeOp`: SafeOp,
    var `domain`: kotlin.String,
    var `hash`: kotlin.String,
    var `doSendTransactionParams`: DoSendTransactionParams,
)
