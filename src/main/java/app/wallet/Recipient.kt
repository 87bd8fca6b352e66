package app.wallet

/** A transfer's recipient, whose address can be copied (WalletActionTask2 mode 9). */
data class Recipient(val address: String)
