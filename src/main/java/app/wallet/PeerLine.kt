/*
 * Pairs a text line with an address string as one comparable value.
 */
package app.wallet

internal data class PeerLine(val text: String, val address: String)
