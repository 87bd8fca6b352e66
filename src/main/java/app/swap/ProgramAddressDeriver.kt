package app.swap

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

/** Derives program addresses: SHA-256( seeds… ‖ bump ‖ programId ‖ "ProgramDerivedAddress" )
 *  iterated from bump=255 down to 0, returning the first digest that is NOT a valid Ed25519 point. */
object ProgramAddressDeriver {

    // p = 2^255 - 19
    @JvmField
    val p: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    // d = -121665 / 121666  (mod p)
    @JvmField
    val d: BigInteger = BigInteger.valueOf(-121665)
        .multiply(BigInteger.valueOf(121666).modInverse(p)).mod(p)
    // (p-1)/2
    @JvmField
    val eHalf: BigInteger = p.subtract(BigInteger.ONE).shiftRight(1)
    @JvmField
    val pda: ByteArray = "ProgramDerivedAddress".toByteArray(Charsets.UTF_8)

    /** One derived address per token program, from the seeds wallet, token program id and mint. */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun findProgramAddress(wallet: ByteArray, mint: ByteArray): ArrayList<ByteArray> = listOf(
        Base58.decode("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA") ?: error("bad token program id"),
        Base58.decode("TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb") ?: error("bad token program id"),
    ).mapTo(ArrayList()) { p ->
        val alt = Base58.decode("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL") ?: error("bad associated token program id")
        // Seed order is wallet, token program id, mint; changing the order yields a different
        // address.
        createProgramAddress(listOf(wallet, p, mint), alt)
    }

    /** First bump digest that is invalid as a curve point. */
    private fun createProgramAddress(seeds: List<ByteArray>, programId: ByteArray): ByteArray {
        // At most 15 seeds, each at most 32 bytes; longer input throws IllegalArgumentException
        // before any hashing.
        require(seeds.size <= 15) { "seeds are too long" }
        require(seeds.all { it.size <= 32 }) { "seeds are too long" }
        // Bumps go from 255 down, so the highest bump whose digest lies off the curve is chosen;
        // the same inputs always give the same address.
        for (bump in 255 downTo 0) {
            // A new digest per bump avoids carrying state between attempts.
            val md = MessageDigest.getInstance("SHA-256")
            for (s in seeds) md.update(s)
            md.update(byteArrayOf(bump.toByte()))
            md.update(programId)
            md.update(pda)
            val digest = md.digest()
            // A digest that decodes to a curve point could have a private key, so it is skipped.
            if (!isOnEd25519Curve(digest)) return digest
        }
        error("no viable program address")
    }

    /** Curve membership check: compressed pubkey → y recovered, then
     *  u = y² - 1, v = d·y² + 1, x² = u/v, valid iff x exists. */
    private fun isOnEd25519Curve(publicKey: ByteArray): Boolean {
        require(publicKey.size == 32) { "a public key is 32 bytes" }
        // 32 bytes little-endian → big-endian, then clear the top (sign) bit.
        val rev = ByteArray(32)
        // Byte 31 becomes byte 0, giving a big-endian number for BigInteger.
        for (i in 0 until 32) rev[i] = publicKey[31 - i]
        // sign bit
        rev[0] = (rev[0].toInt() and 0x7F).toByte()
        // The signum 1 keeps y non-negative even when the top byte has its high bit set.
        val y = BigInteger(1, rev).mod(p)
        // Compute x² = (y² - 1) / (1 + d·y²) (a = -1).
        val y2 = y.multiply(y).mod(p)
        val u = y2.subtract(BigInteger.ONE).mod(p)
        // u = 0 means y² = 1, so x = 0 is a solution and the point is on the curve.
        if (u.signum() == 0) return true
        val den = BigInteger.ONE.add(d.multiply(y2)).mod(p)
        // A zero denominator has no inverse, so this input is treated as off the curve.
        if (den.signum() == 0) return false
        val xx = u.multiply(den.modInverse(p)).mod(p)
        // Euler criterion: xx is a QR iff xx^((p-1)/2) == 1.
        return xx.modPow(eHalf, p) == BigInteger.ONE
    }
}
