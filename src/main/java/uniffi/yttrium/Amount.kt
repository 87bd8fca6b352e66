package uniffi.yttrium

/**
 * An amount of a token or currency: raw value, its decimals (unit) and formatted forms.
 */
data class Amount (
    var `symbol`: kotlin.String,
    var `amount`: kotlin.String,
    var `unit`: kotlin.UByte,
    var `formatted`: kotlin.String,
    var `formattedAlt`: kotlin.String
) {
    companion object
}
