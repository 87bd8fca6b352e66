package codec

import java.util.Base64

/** Text forms of the deletion request's random values and of a user-entered approval code. */
object Codec {
    /** URL-safe base64 without padding, so the value can go into a query and a "|"-joined receipt. */
    fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /**
     * The approval code with spaces and dashes removed, upper-cased; null when nothing is left or
     * anything other than ASCII letters and digits remains.
     */
    fun normalizeCode(code: String): String? {
        // Example: "ab-12 cd" gives "AB12CD"; "--" gives null; "ab_1" gives null.
        val compact = code.filterNot { it.isWhitespace() || it == '-' }.uppercase()
        return compact.takeIf { it.isNotEmpty() && it.all { c -> c in 'A'..'Z' || c in '0'..'9' } }
    }
}
