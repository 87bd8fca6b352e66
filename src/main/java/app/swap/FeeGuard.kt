package app.swap

import app.wallet.AppStateException
import java.math.BigInteger

/** Sanity checks on a network-supplied fee envelope before it is signed. */
object FeeGuard {
    val GWEI: BigInteger = BigInteger.valueOf(1_000_000_000L)

    // Per-chain fee ceilings in gwei.
    private val CEILINGS: Map<String, Long> = mapOf(
        "op" to 100L, "arb" to 100L, "base" to 100L,
        "bsc" to 200L,
    )

    // Ceiling for every chain without its own entry.
    private val FALLBACK_CEILING_GWEI: Long = 1_000

    /**
     * Throws on the first failed check; a tip equal to the cap passes, as do a zero tip and a gas
     * limit exactly at the cap.
     */
    fun validate(chain: String, maxFee: BigInteger, tip: BigInteger, gasLimit: BigInteger, strictGas: Boolean) {
        if (maxFee.signum() <= 0) reject("max fee is not positive")
        if (tip.signum() < 0) reject("priority fee is negative")
        if (gasLimit.signum() <= 0) reject("gas limit is not positive")
        val gwei = CEILINGS[chain] ?: FALLBACK_CEILING_GWEI
        // For example bsc caps both fees at 200 × 10^9 = 200,000,000,000 wei; unlisted chains
        // allow 1,000 gwei.
        val cap = GWEI.multiply(BigInteger.valueOf(gwei))
        if (maxFee > cap) reject("max fee is over $gwei gwei")
        if (tip > cap) reject("priority fee is over $gwei gwei")
        // Gas limit cap: 100k in strict mode, 5M otherwise.
        val gasCap = if (strictGas) 100_000L else 5_000_000L
        if (gasLimit > BigInteger.valueOf(gasCap)) reject("gas limit is over $gasCap")
    }

    /**
     * Returns Nothing, so callers can use it in expression position and the compiler knows
     * execution stops.
     */
    fun reject(reason: String): Nothing =
        throw AppStateException("Network fee looks abnormal ($reason) - try again later")
}
