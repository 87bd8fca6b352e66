package app.wallet

/** An amount as it is measured for font fitting: the number text and its unit (may be empty). */
data class AmountLabel(val value: String, val unit: String)
