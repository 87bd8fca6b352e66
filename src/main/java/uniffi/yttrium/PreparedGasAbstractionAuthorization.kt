package uniffi.yttrium

/**
 * An authorization to sign and its hash.
 */
data class PreparedGasAbstractionAuthorization (
    var `auth`: FfiAuthorization,
    var `hash`: kotlin.String
) {
    companion object
}
