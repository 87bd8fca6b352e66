/*
 * Holds one string key, which alone decides equality and hash.
 */
package app.wallet

data class Mark(val key: String)
