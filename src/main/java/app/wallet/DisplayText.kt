package app.wallet

// A line of text to show, as SwitchFunctionLambda kind 11 builds it (a label and
// its USD value); only `of` and the text are used.
class DisplayText private constructor(val text: String) {
    /**
     * toString gives the bare text, so the value can go straight into string templates.
     */
    override fun toString(): String = text

    companion object {
        fun of(text: String): DisplayText = DisplayText(text)
    }
}
