package app.wallet

/**
 * A token that can be swapped.
 *
 * `decimals` = base-10 scale to convert the user's amount into base units.
 */
data class SwapToken(
    val symbol: String,
    val name: String,
    val address: String,
    val decimals: Int,
    val chainId: Int = 0,
    val logo: String = "",
) {
    /**
     * Only the empty string counts; an address of spaces is not empty.
     */
    fun isAddressEmpty(): Boolean = address.isEmpty()
}
