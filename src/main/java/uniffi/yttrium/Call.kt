package uniffi.yttrium

/**
 * A contract call: target address, wei value and calldata.
 */
data class Call (
    var `to`: kotlin.String,
    var `value`: kotlin.String,
    var `input`: kotlin.String
) {
    companion object
}
