package app.wallet

/** What Home asked of the wallet sheet: nothing, or to open it in add mode. */
sealed class WalletRequest {
    object None : WalletRequest()
    object Add : WalletRequest()

    /**
     * slotIndexOf sits on the companion, so callers write WalletRequest.slotIndexOf. indexOfFirst
     * gives -1 when nothing matches, and takeIf turns that into null.
     */
    companion object {
        /** Index of [address] among the wallet slots' EVM addresses (case ignored), or null. */
        fun slotIndexOf(address: String, slots: List<String>): Int? =
            slots.indexOfFirst { it.equals(address, ignoreCase = true) }.takeIf { it >= 0 }
    }
}

// ActionDispatcher2 kind 15: a request that opens Send (with its asset key "SYMBOL@chain" and
// recipient) or Swap.
class SendRequest(val asset: String, val recipient: String) : WalletRequest()
object SwapRequest : WalletRequest()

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
    /**
     * number is the wallet number of the stored copy. importResultMessage always passes 0 here,
     * because it has no number to give.
     */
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
