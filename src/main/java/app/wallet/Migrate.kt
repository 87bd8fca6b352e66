/*
 * Carries one upgraded string as a MarketBase subtype, compared by value.
 */
package app.wallet

data class Migrate(val upgraded: String) : MarketBase()
