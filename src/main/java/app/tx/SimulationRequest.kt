package app.tx

/** What a Solana simulation reads back (WalletActionTask2): the [watch] accounts, of which [required] must come back. */
data class SimulationRequest(val watch: List<String>, val required: List<String>)
