package uniffi.yttrium

/**
 * Why no route could be found.
 */
data class PrepareResponseError (
    var `error`: BridgingError
) {
    companion object
}
