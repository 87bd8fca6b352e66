package app.wallet

// The pieces ListItemContent calls.

/** The click of one asset row: hands [item] to [onClick]; [variant] is the list's kind of row, and every kind picks the item. */
class AssetClickListener(
    private val onClick: (WalletAsset) -> Unit,
    private val item: WalletAsset,
    private val variant: Int,
) : () -> Unit {
    /**
     * Because it is a () -> Unit, an instance can be passed wherever a click lambda is expected.
     */
    override fun invoke() = onClick(item)
}

/** The name of the session's asset [symbol] (any case), else [fallback]. */
fun tokenName(session: Session, symbol: String, fallback: String): String =
    session.assets().firstOrNull { it.symbol.equals(symbol, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() } ?: fallback
