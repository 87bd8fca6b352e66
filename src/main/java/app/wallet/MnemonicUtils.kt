/*
 * Checks recovery phrases and chooses the next index for a phrase. isMnemonic accepts only phrases
 * with an allowed word count whose words are lowercase a–z letters. nextIndex returns one past the
 * highest index already stored for the same normalized phrase. findNetwork runs isMnemonic first,
 * then checks for a duplicate among the named options, and then applies the index limit.
 */
package app.wallet

object MnemonicUtils {
    val validWordCounts = setOf(12, 15, 18, 21, 24)

    fun isMnemonic(phrase: String): Boolean {
        val normalized = normalizePhrase(phrase)
        val words = normalized.split(" ")
        if (words.size !in validWordCounts) return false
        if (!words.all { word -> word.all { it in 'a'..'z' } }) return false
        return true
    }

    fun nextIndex(phrase: String, existing: ArrayList<Pair<String?, Int>>): Int? {
        val normalized = normalizePhrase(phrase)
        if (normalized.isEmpty()) return null
        val maxIndex = existing
            .filter { (p, _) -> p != null && normalizePhrase(p) == normalized }
            .maxOfOrNull { (_, idx) -> idx } ?: -1
        // Returns null instead of overflowing when the highest index is Int.MAX_VALUE; with no
        // match, -1 becomes index 0.
        return if (maxIndex == Int.MAX_VALUE) null else maxIndex + 1
    }

    fun findNetwork(index: Int, phrase: String, options: ArrayList<Pair<String?, String>>): Marker? {
        // An invalid phrase returns here, before any duplicate lookup.
        if (!isMnemonic(phrase)) return Sentinel.third
        val normalized = normalizePhrase(phrase)
        val existingName = if (normalized.isNotEmpty()) {
            options.firstOrNull { (_, p) -> normalizePhrase(p) == normalized }?.first
        } else {
            null
        }
        // The name of the first option whose phrase matches is reported.
        if (existingName != null) return DuplicateKey(existingName)
        // Indexes 10 and above fail only after the phrase is valid and unique.
        if (index >= 10) return Sentinel.second
        return null
    }
}
