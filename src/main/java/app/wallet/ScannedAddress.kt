package app.wallet

/** A scanned address with its chain, an optional amount and whether the
 *  scanned payload named the chain ([chainNamed]). */
internal data class ScannedAddress(
    val chain: String,
    val address: String,
    val amount: String? = null,
    val chainNamed: Boolean = false
)
