package uniffi.yttrium

/**
 * No route is needed; the initial transaction can be sent as is.
 */
data class PrepareResponseNotRequired (
    var `initialTransaction`: Transaction,
    var `transactions`: List<Transaction>
) {
    companion object
}
