package app.wallet

// What LoadTokenMapJob loads off the main thread.

/** The open wallet's token balances keyed "SYMBOL@chain", loaded from the backend; with no wallet open, those shown. */
internal fun loadTokenBalances(session: Session): Map<String, Double> {
    // With no wallet open, nothing is fetched and the balances already shown are returned as they
    // are.
    val addresses = session.currentAddresses() ?: return session.bals.value
    return PortfolioFetch.tokenBalances(PortfolioFetch.load(addresses, session.customAssets()).first)
}
