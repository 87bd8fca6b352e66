package app.wallet

// r4-swap (issue 19): SwapAction's owner address for the swap's build (SwapSubmitJob's
// addressProvider): of the wallet's addresses it was given, the first that is an address on [chain];
// blank when none is, which SwapSubmitJob reports as no address on that chain.
class SwapOwnerProvider(
    private val chain: String,
    private vararg val addresses: String,
) : () -> String {
    override fun invoke(): String = addresses.firstOrNull { WalletUtils2.isValidAddress(it, chain) }.orEmpty()
}
