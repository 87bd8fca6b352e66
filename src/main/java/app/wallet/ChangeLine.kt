package app.wallet

/** One line of the change summary with its tone. */
data class ChangeLine(val text: String, val tone: Trend)
