package uniffi.yttrium

// FfiConverterTypeBridgingError reads and writes it as a 1-based ordinal. Nothing names
// an entry, so none is declared and every value read is rejected.
enum class BridgingError
