package app.wallet

// SwapAction's owner address for the swap's build (SwapSubmitJob's
// addressProvider): of the three wallet addresses it was given, the one on [chain]
// (TokenCatalog.pickByChain); blank when none is, which SwapSubmitJob reports as no address there.
class SwapOwnerProvider(
    private val chain: String,
    private val first: String,
    private val second: String,
    private val third: String,
) : () -> String {
    /**
     * Picks again on each call, so every call reflects the same fixed chain and three addresses
     * given at construction.
     */
    override fun invoke(): String = TokenCatalog.pickByChain(chain, first, second, third)
}
