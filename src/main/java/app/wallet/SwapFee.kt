/*
 * A swap fee as two strings: a total and its parts.
 */
package app.wallet

data class SwapFee(val total: String, val parts: String)
