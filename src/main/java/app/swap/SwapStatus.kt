/*
 * Holds one swap's id and state, with optional amount and reason.
 */
package app.swap

data class SwapStatus(
    val id: String,
    val state: SwapState,
    val toAmount: String?,
    val reason: String?,
)
