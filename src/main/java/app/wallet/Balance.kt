package app.wallet

/** An asset's balance on one network: the chain id, the network label and the amount held. */
data class Balance(val chainId: String, val label: String, val amount: Double)
