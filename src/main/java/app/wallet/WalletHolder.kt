package app.wallet

/** A wallet's seed phrase and account index, as signing code holds it (SigningWallet). */
typealias WalletHandle = SigningWallet

/** A wallet being opened: the addresses derived from [handle]. */
class WalletHolder(@JvmField val addresses: Addresses, @JvmField val handle: WalletHandle) {
    /** What the session keeps as its open wallet (Session.st). */
    val link: WalletHolder get() = this
}
