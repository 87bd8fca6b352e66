package app.wallet

/** An account address the user can copy (WalletActionTask2 mode 4). */
data class AddressEntry(val address: String)
