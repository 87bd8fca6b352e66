package app.wallet

import org.json.JSONObject
import space.pulzz.app.PulzzApp

// Interim: WalletFlow.kt's openSession / resumeSession / clearSession open the wallet once
// WalletFlow.kt compiles. Until then this is their path: the same cached-balance read, the same
// session fields, the same WalletConnect binding (StartScreen.kt's interim unlockVault), the same
// refresh.

/** Opens the vault's active wallet: its addresses, its cached portfolio, then a refresh. */
fun openSession(session: Session, vault: VaultStore) {
    val handle = runCatching { vault.loadHandle() }.getOrNull() ?: return
    val opening = runCatching { WalletTransactions.addressesOf(handle) }.getOrNull()?.let { WalletHolder(it, handle) } ?: return
    // A wallet that is open already is closed first, so its balances never show for the new one.
    if (session.currentAddresses() != null) {
        ApiClient.clear(session)
        session.st.value = null
        session.tok.value = emptyMap(); session.cbBals.value = emptyMap(); session.bals.value = emptyMap()
        session.icons.value = emptyMap(); session.contractsState.value = emptyMap(); session.tokDecState.value = emptyMap()
        session.verSet.value = emptySet(); session.sparkSeries.value = emptyMap(); session.tokens.value = emptyList()
        session.rk.value = false
        session.setStatus("Balances load when the network answers.")
    }
    ApiClient.beginOpen(session)
    session.activeAccount.value = vault.findAccount(vault.activeWalletId())?.name ?: "Wallet"
    session.st.value = opening.link
    val saved = session.currentAddresses() ?: return
    vault.rememberAddresses(saved.ethereum, saved.bitcoin, saved.solana, saved.ton, saved.tron)
    session.customTokens.value = CustomTokens.load(saved)
    // Show the last cached balances until the network refresh arrives.
    val json = runCatching { JSONObject(ApiClient.cachePrefs(PulzzApp.instance()).getString(ApiClient.cacheKey(saved), "").orEmpty()) }.getOrNull()
    if (json != null) {
        val tokens = ApiClient.readMap(json, "tokens"); val holdings = ApiClient.readMap(json, "holdings"); val evm = ApiClient.readMap(json, "evm")
        if (tokens.isNotEmpty() || holdings.isNotEmpty() || evm.isNotEmpty()) {
            session.bals.value = tokens; session.icons.value = ApiClient.readStringMap(json, "token_icons")
            session.contractsState.value = ApiClient.readStringMap(json, "token_contracts")
            session.tokDecState.value = json.optJSONObject("token_decimals")?.let { d -> d.keys().asSequence().associateWith { d.optInt(it) } } ?: emptyMap()
            session.verSet.value = json.optJSONArray("token_verified")?.let { v -> (0 until v.length()).map { v.optString(it) }.toSet() } ?: emptySet()
            session.cbBals.value = evm; session.tok.value = holdings; session.accPrices.value = ApiClient.readMap(json, "prices").ifEmpty { session.prices() }
            session.setStatus("Last synced balances - refreshing…"); session.rk.value = true
        }
    }
    // WalletConnect answers for the opened wallet's EVM address (called with an empty id when no
    // addresses are known).
    unlockVault(vault, session.currentAddresses()?.ethereum.orEmpty())
    session.openHome()
    ApiClient.refresh(session)
}
