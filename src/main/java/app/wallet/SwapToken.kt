package app.wallet

/**
 * A token that can be swapped.
 *
 * `decimals` = base-10 scale to convert the user's amount into base units.
 */
data class SwapToken(
    @JvmField val symbol: String,
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val decimals: Int,
    @JvmField val chainId: Int = 0,
    @JvmField val logo: String = "",
) {
    /**
     * Only the empty string counts; an address of spaces is not empty.
     */
    fun isNative(): Boolean = address.isEmpty()

    // SortComparator mode 10 sorts tokens by it, largest first.
    /** Native coins first, as the swap lists order them. */
    fun sortKey(): Int = if (isNative()) 1 else 0
}
