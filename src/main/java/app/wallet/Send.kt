/*
 * Carries a send request: asset, chain, contract, recipient and amount.
 */
package app.wallet

internal data class Send(
    val pay: String, val chain: String, val contract: String,
    val to: String, val amount: String,
) : WalletActionRequest()
