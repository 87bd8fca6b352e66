package app.wallet

/** A coin shown on a card: icon url, symbol, the card's chain key and a
 *  network label. */
internal data class CardCoin(val iconUrl: String, val symbol: String, val chainKey: String, val network: String)
