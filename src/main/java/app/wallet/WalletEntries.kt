package app.wallet

// Storage format of the saved wallet entries and the lock that guards the vault's state; used by
// VaultStore (moved out of DetailTextFormatter unchanged).

val stateLock = Any()

fun splitCsv(text: String?): ArrayList<String> =
    (text ?: "").split(",").filterTo(ArrayList()) { it.isNotBlank() }

/**
 * Format: name lines, then the phrase, then an optional all-digit account line. Example:
 * "Main\nword word …\n2" gives name "Main" and account 2. Without the number, the last line is
 * the phrase and the account is 0.
 */
fun parseImportedWallet(raw: String): SlotRecord? {
    val parts = raw.trimEnd('\n').split("\n")
    val marker = parts.last()
    // name lines, phrase and a trailing account index
    if (marker.isNotEmpty() && marker.all { it in '0'..'9' }) {
        // With an account line there must be at least one name line, and the phrase must be
        // non-empty.
        if (parts.size < 3) return null
        val account = marker.toIntOrNull() ?: return null
        return makeWalletEntry(account, parts[parts.size - 2], parts.dropLast(2))
    }
    if (parts.size >= 2) return makeWalletEntry(0, marker, parts.dropLast(1))
    return null
}

fun makeWalletEntry(account: Int, phrase: String, nameLines: List<String>): SlotRecord? {
    if (phrase.isBlank()) return null
    val joined = nameLines.joinToString("\n")
    // Separator characters in the name become spaces. A blank name becomes "Wallet".
    val name = NameRules.separator.replace(joined, " ").trim()
    return SlotRecord(name.ifBlank { "Wallet" }, account, phrase)
}

fun serializeWalletEntry(name: String, account: Int, phrase: String): String {
    // Line breaks would shift the line-based layout that parseImportedWallet reads back, so
    // they are refused.
    if (phrase.contains('\n') || phrase.contains('\r')) {
        throw IllegalArgumentException("A recovery phrase cannot hold a line break")
    }
    val clean = NameRules.separator.replace(name, " ").trim()
    // Always writes the three-line form with an explicit account, even for account 0.
    return listOf(clean.ifBlank { "Wallet" }, phrase, account.toString()).joinToString("\n")
}

/**
 * An imported entry wins, and it is flagged as changed when its phrase differs from the
 * current one. Otherwise a locked current phrase is reused with account 0. An invalid phrase
 * yields null.
 */
fun resolveTokenSelection(
    imported: String?,
    current: String?,
    locked: Boolean,
    validatePhrase: (String) -> Boolean,
): SelectionState? {
    if (imported != null) {
        val entry = parseImportedWallet(imported)
            ?.takeIf { validatePhrase(it.phrase) } ?: return null
        return SelectionState(entry.phrase, entry.account, current != entry.phrase)
    }
    if (locked && current != null) {
        if (!validatePhrase(current)) return null
        return SelectionState(current, 0, false)
    }
    return null
}

fun normalizePhrase(raw: String): String {
    val lower = raw.lowercase()
    // Drops soft hyphens and zero-width joiners inside words.
    val joined = Regex("(?<=\\p{L})[\\u00AD\\u200C\\u200D\\u2060]+(?=\\p{L})").replace(lower, "")
    val spaced = Regex("[\\s\\p{Z}\\p{Cf}]+").replace(joined, " ")
    // The phrase is trimmed, then one layer of surrounding quote characters is stripped, then it
    // is trimmed again; so ` "a b" ` becomes "a b".
    return spaced.trim().trim('"', '\'', '`').trim()
}
