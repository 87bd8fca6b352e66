/*
 * Holds a prepared signature's message hash as a mutable string.
 */
package uniffi.uniffi_yttrium

data class FfiPreparedSignature (
    var messageHash: kotlin.String
) {
    companion object
}
