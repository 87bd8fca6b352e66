package app.wallet

/**
 * A phrase paired with its number.
 */
internal data class DuplicatePhrase(val phrase: String, val number: Int) {
    // The phrase itself is left out of the string form.
    override fun toString(): String = "DuplicatePhrase(number=$number)"
}
