package app.wallet

// Types job (round 3): ListItemContent's pieces that no file of the first commit defines.

/** The click of one asset row: hands [item] to [onClick]; [variant] is the list's kind of row, and every kind picks the item. */
class AssetClickListener(
    private val onClick: (WalletAsset) -> Unit,
    private val item: WalletAsset,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() = onClick(item)
}

/** The name of the session's asset [symbol] (any case), else [fallback]. */
fun tokenName(session: Session, symbol: String, fallback: String): String =
    session.assets().firstOrNull { it.symbol.equals(symbol, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() } ?: fallback
