package uniffi.uniffi_yttrium

/**
 * EIP-1559 fee estimate; both values are decimal strings of wei.
 */
data class Eip1559Estimation (
    var `maxFeePerGas`: kotlin.String,
    var `maxPriorityFeePerGas`: kotlin.String
) {
    companion object
}
