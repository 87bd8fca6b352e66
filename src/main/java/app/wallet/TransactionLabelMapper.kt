package app.wallet

/** Display label for a token; falls back to the token's own name when the derived label is blank. */
internal class TransactionLabelMapper(
    private val state: Session,
    private val transactions: Map<Int?, Pair<String?, Any?>>,
    private val selectedChainIndex: Int,
) : (SwapToken) -> String {
    override fun invoke(t: SwapToken): String {
        val symbol = t.symbol
        val key = t.chainId
        // A missing entry, or one whose first element is null, becomes "" before it is passed to
        // symbolLabel.
        val entry = transactions[key]
        val textValue = if (entry == null) null else entry.first
        val raw = textValue ?: ""
        val label = state.resolveSymbolLabel(symbol, raw)
        return if (label.isBlank()) t.name else label
    }
}
