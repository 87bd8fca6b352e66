package app.swap

/**
 * Where a Solana route instruction keeps its accounts, by position in its account list; the
 * short layouts leave some out ([optionalAccount] null). [trailingFlag] marks the layouts whose
 * data ends in an extra flag byte.
 */
data class RouteLayout(
    val authorityAccount: Int,
    val sourceAccount: Int,
    val destinationAccount: Int,
    val programAccounts: List<Int>,
    val mintAccount: Int,
    val optionalAccount: Int?,
    val dataOffset: Int,
    val trailingFlag: Boolean,
)
