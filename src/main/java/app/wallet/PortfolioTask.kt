/*
 * Either builds the wallet's asset list or routes startup, chosen by kind: kind 0 returns the list
 * for the current query, and any other kind navigates or resets and returns Unit. queryState and
 * listState are cast per kind. Kind 0 needs a MutableState<String> and a State<List<WalletAsset>>,
 * other kinds need a VaultStore and a DeletionProgress, and a wrong type makes invoke throw
 * ClassCastException. In session mode the owned list is filled in three passes: token balances,
 * then native chain balances, then history keys.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.swap.DeletionProgress
import app.swap.StartDestination

class PortfolioTask(val sessionMode: Boolean, val session: Session, val queryState: Any, val listState: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val query = queryState as MutableState<String>
            val results = listState as State<List<WalletAsset>>
            // Outside session mode this only filters the supplied list, matching symbol or name
            // case-insensitively. A blank query returns the list unchanged.
            if (!sessionMode) {
                if (query.value.isBlank()) results.value else results.value.filter { it.symbol.contains(query.value, true) || it.name.contains(query.value, true) }
            } else {
                val evm = AssetUtils.evmChains
                val owned = arrayListOf<WalletAsset>()
                val ownedLookup = linkedMapOf<String, Int>()
                for (asset in session.customAssets() + AssetUtils.defaultAssets()) {
                    // Network ids the session records for this cgId take priority over the asset's
                    // own variants.
                    val ids = session.networksByCgId()[asset.cgId] ?: asset.variants
                    for (token in ids) {
                        if (AssetUtils.balanceOf(session, asset, token) > 0.0) AssetUtils.addAssetNetwork(ownedLookup, owned, asset.symbol, asset.name, asset.cgId, asset.icon, token)
                    }
                }
                for (network in evm + listOf("btc", "sol", "ton", "trx")) {
                    // EVM balances come from cbBals keyed by network. btc, sol, ton and trx are
                    // read from nativeBalances keyed by their native symbol, and a missing entry
                    // counts as zero.
                    val balance = if (network in evm) (session.cbBals.value[network] ?: 0.0) else (session.nativeBalances()[AssetUtils.nativeSymbol(network)] ?: 0.0)
                    if (!(balance <= 0.0)) {
                        val symbol = AssetUtils.nativeSymbol(network)
                        val hit = (session.customAssets() + AssetUtils.defaultAssets()).firstOrNull { it.symbol == symbol }
                        val name = hit?.name ?: symbol
                        val id = hit?.cgId ?: ""
                        val logo = hit?.icon ?: ""
                        val word = AssetUtils.supportedChains().firstOrNull { it.id == network }?.label ?: network
                        AssetUtils.addAssetNetwork(ownedLookup, owned, symbol, name, id, logo, AssetVariant(network, word))
                    }
                }
                // History keys have the form "SYMBOL@network"
                for ((key, amt) in session.bals.value) {
                    if (amt.toDouble() <= 0.0) continue
                    // For "USDC@trx" this yields symbol USDC and network trx. A key without "@"
                    // gives a blank network and is skipped below.
                    val symbol = key.substringBefore("@").trim()
                    val network = key.substringAfter("@", "")
                    if (symbol.isBlank() || network.isBlank()) continue
                    // Skips a symbol and network pair that an earlier pass already listed.
                    if (ownedLookup[symbol.uppercase()]?.let { owned[it].variants.any { v -> v.chainId == network } } == true) continue
                    val word = AssetUtils.supportedChains().firstOrNull { it.id == network }?.label ?: network
                    val name = session.icons.value[key] ?: ""
                    val short = session.contractsState.value[key] ?: ""
                    val value = AssetUtils.createToken(session.tokDecState.value[key], network, word, short)
                    AssetUtils.addAssetNetwork(ownedLookup, owned, symbol, symbol, "", name, value)
                }
                // With a query, matching rows from the full list whose symbol is not owned come
                // first, then every owned row, unfiltered.
                if (query.value.isBlank()) owned else results.value.filter { (it.symbol.contains(query.value, true) || it.name.contains(query.value, true)) && it.symbol.uppercase() !in owned.map { row -> row.symbol.uppercase() } } + owned
            }
        }
        else -> {
            val vault = queryState as VaultStore
            val deletion = listState as DeletionProgress
            if (!sessionMode) {
                val dest = if (vault.hasPhrase()) StartDestination.HOME else StartDestination.WELCOME
                val screen = when (dest) {
                    StartDestination.WELCOME -> Screen.Welcome
                    StartDestination.HOME -> Screen.Home
                }
                session.navigate(screen)
            } else if (deletion.isComplete()) StartupState.reset(session)
            Unit
        }
    }
}
