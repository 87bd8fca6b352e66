package app.swap

import java.math.BigInteger
import java.util.Base64

/** Address normalization:
 *  - 64-hex → lowercase hex.
 *  - `0:` + 64-hex → the lowercase hex part.
 *  - 48-char base64/base64url address → crc-verified decode;
 *    return its 32-byte hash as lowercase hex.
 *  - anything else → null. */
object AddressUtils {
    private val baseAmount: BigInteger = BigInteger.valueOf(350_000_000L)

    private val reHex = Regex("^[0-9a-fA-F]{64}$")

    @JvmStatic
    fun isHex64(s: String) = reHex.matches(s)

    /** Return a canonical lowercase hex64 for a raw/`0:`-id or 48-char form, or null if not of that shape. */
    @JvmStatic
    fun normalizeAddress(input: String): String? {
        val a = input.trim()
        // The 64-hex and "0:" forms return only after a full 64-char hex check, and are then
        // lowercased.
        if (isHex64(a)) return a.lowercase()
        if (a.startsWith("0:")) {
            val tail = a.substring(2)
            val s = tail.takeIf { isHex64(it) }
            if (s != null) return s.lowercase()
        }
        // 48-char decode: base64 → bytes[36]: [tag][wc][hash32][crc16 BE]. CRC16/XMODEM.
        if (a.length == 48) {
            // The URL-safe alphabet is tried first, then the standard one; a string that fails
            // both gives null.
            val bytes: ByteArray = runCatching { Base64.getUrlDecoder().decode(a) }.getOrNull()
                ?: runCatching { Base64.getDecoder().decode(a) }.getOrNull()
                ?: return null
            // 36 bytes = tag (1) + workchain (1) + hash (32) + CRC (2).
            if (bytes.size != 36) return null
            if (bytes[1].toInt() != 0x00) return null
            // Masking with 0x7F ignores the top bit, so tags 0x91 and 0xD1 are accepted as well.
            val tag = bytes[0].toInt() and 0x7F
            if (tag != 0x11 && tag != 0x51) return null
            // The stored CRC is big-endian: byte 34 high, byte 35 low.
            val crcGot = ((bytes[34].toInt() and 0xFF) shl 8) or (bytes[35].toInt() and 0xFF)
            val crcExp = crc16XmodemInc(bytes, 34)
            if (crcGot != crcExp) return null
            // Each byte prints as two lowercase hex digits, giving 64 characters.
            val raw = bytes.copyOfRange(2, 34).joinToString("") { "%02x".format(it) }
            return raw
        }
        return null
    }

    /** CRC16/XMODEM over bytes[0..length] exclusive (length=34 here). */
    private fun crc16XmodemInc(buf: ByteArray, lenExcl: Int): Int {
        var c = 0
        for (i in 0 until lenExcl) {
            c = c xor ((buf[i].toInt() and 0xFF) shl 8)
            for (k in 0 until 8) {
                // Polynomial 0x1021 with start value 0; masking keeps c within 16 bits.
                c = if ((c and 0x8000) != 0) ((c shl 1) xor 0x1021) else (c shl 1)
                c = c and 0xFFFF
            }
        }
        return c
    }
}
