package app.wallet

/** What Home asked of the wallet sheet: nothing, or to open it in add mode. */
enum class WalletRequest { None, Add }

/** Why a wallet switch happened or not. */
enum class SwitchDecision { AlreadyActive, Busy, Switch }

/** The outcome of a wallet switch. */
enum class SwitchResult { Opened, AlreadyActive, Busy, Unreadable }

/** The outcome of adding a wallet. */
sealed class AddResult {
    object Added : AddResult()
    object TooMany : AddResult()
    object NotPhrase : AddResult()
    object Unreadable : AddResult()
    object NotSaved : AddResult()
    data class Duplicate(val number: Int) : AddResult()
}

/** A wallet's addresses as the portfolio cache key is built from them (the EVM [address]). */
data class WalletKey(
    val ethereum: String,
    val address: String,
    val solana: String,
    val ton: String,
    val tron: String,
    val base: String,
    val bsc: String,
    val arbitrum: String,
)
