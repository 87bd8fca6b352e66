package uniffi.yttrium

// Fields and their order as FfiConverterTypeCall reads and writes them.
data class Call(
    var `to`: kotlin.String,
    var `value`: kotlin.String,
    var `input`: kotlin.String,
)
