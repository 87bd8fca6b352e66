package app.wallet

/** The right side of an activity card: the main amount (or status) and an optional second line. */
data class CardRight(val primary: CardAmount, val secondary: CardAmount?)
