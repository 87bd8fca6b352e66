/*
 * Holds a fiat currency symbol paired with its exchange rate.
 */
package app.wallet

internal data class FiatAmount(val symbol: String, val rate: Double)
