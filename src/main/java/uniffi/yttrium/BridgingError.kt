package uniffi.yttrium

// Why no route could be found; written as its 1-based ordinal.
enum class BridgingError {
    NO_ROUTES_AVAILABLE,
    INSUFFICIENT_FUNDS,
    INSUFFICIENT_GAS_FUNDS;

    companion object
}
