package app.wallet

/** Router, wrapped-ether and stablecoin addresses of a swap venue. */
data class Venue(val router: String, val weth: String, val stable: String)
