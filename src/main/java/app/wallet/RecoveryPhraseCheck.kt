/*
 * A singleton predicate that reports whether MnemonicUtils.isMnemonic accepts a phrase.
 */
package app.wallet

class RecoveryPhraseCheck private constructor() : (String) -> Boolean {
    override fun invoke(phrase: String): Boolean = MnemonicUtils.isMnemonic(phrase)
    companion object { val instance = RecoveryPhraseCheck() }
}
