package uniffi.yttrium

// Fields and their order as FfiConverterTypeAmount reads and writes them.
data class Amount(
    var `symbol`: kotlin.String,
    var `amount`: kotlin.String,
    var `unit`: kotlin.UByte,
    var `formatted`: kotlin.String,
    var `formattedAlt`: kotlin.String,
)
