package app.wallet

// Bundles a wallet's seed phrase with its account index.
data class SigningWallet(
    val phrase: String,
    val account: Int
) {
    // Leaves the phrase out.
    override fun toString(): String = "SigningWallet(account=$account)"
}
