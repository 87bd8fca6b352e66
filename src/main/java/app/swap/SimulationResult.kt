package app.swap

/** A Solana transaction simulation (WalletActionTask2): why it would fail, or the watched accounts' data after it. */
data class SimulationResult(val error: String?, val accounts: List<ByteArray?>?)
