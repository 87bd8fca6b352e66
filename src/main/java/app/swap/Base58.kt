package app.swap

import java.math.BigInteger

object Base58 {
    private val ALPHABET =
        "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray()
    private val RADIX = BigInteger.valueOf(58)

    /** Decode a base58 string into exactly 32 bytes, or null if it isn't valid / isn't 32 bytes. */
    @JvmStatic
    fun decode(input: String): ByteArray? {
        if (input.isEmpty()) return null
        var num = BigInteger.ZERO
        for (c in input) {
            val idx = ALPHABET.indexOf(c)
            if (idx < 0) return null
            num = num.multiply(RADIX).add(BigInteger.valueOf(idx.toLong()))
        }
        var leadingZeros = 0
        // Each leading '1' stands for one zero byte, which the numeric value cannot hold.
        while (leadingZeros < input.length && input[leadingZeros] == '1') leadingZeros++
        // BigInteger.zero.toByteArray() == [0x00]; treat it as zero-length, then prepend the '1's.
        val numBytes = if (num.signum() == 0) ByteArray(0) else {
            val raw = num.toByteArray()
            // toByteArray adds a 0x00 sign byte when the top bit is set; drop it so only magnitude
            // bytes remain.
            if (raw[0].toInt() == 0) raw.copyOfRange(1, raw.size) else raw
        }
        val full = ByteArray(leadingZeros + numBytes.size)
        System.arraycopy(numBytes, 0, full, leadingZeros, numBytes.size)
        return if (full.size == 32) full else null
    }
}
