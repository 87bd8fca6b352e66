/*
 * Holds two display strings for a fee, value and sub.
 */
package app.wallet

data class FeeText(val value: String, val sub: String)
