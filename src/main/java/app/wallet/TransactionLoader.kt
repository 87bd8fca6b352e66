/*
 * Loads the transaction rows shown for one asset. With no addresses it only clears the message.
 * Otherwise it merges rows on the IO dispatcher, keeps the rows that match the asset and caches
 * them, while order history loads concurrently if a wallet exists.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class TransactionLoader(
    private val source: Addresses?,
    private val rows: ArrayList<AssetVariant>,
    private val repository: Session,
    private val cacheKey: String,
    private val messageState: MutableState<String>,
    private val rowsState: MutableState<List<TxRow>>,
    private val filter: WalletAsset,
    private val transactionsState: MutableState<List<OrderInfo>>,
) {
    suspend fun load() {
        source ?: run {
            messageState.value = ""
            return
        }
        // The loading text appears only while no rows are shown, so a refresh over existing rows
        // does not show it.
        if (rowsState.value.isEmpty()) messageState.value = "Loading\u2026"
        coroutineScope {
            // A failure here leaves the result null, so transactionsState keeps its previous
            // value.
            val scannedAsync = async(Dispatchers.IO) {
                var dex: List<OrderInfo>? = null
                if (repository.wallet != null) {
                    runCatching { dex = loadHistory(space.pulzz.app.PulzzApp.instance(), source) }
                }
                dex
            }
            val scanned = withContext(Dispatchers.IO) { merge(rows, source) }
            val nativeChains = rows.filter(AssetVariant::isNative).mapTo(hashSetOf(), AssetVariant::chainId)
            val tokenContracts = rows.mapNotNull { token -> token.contract?.takeIf(String::isNotBlank)?.lowercase() }.toSet()
            rowsState.value = scanned
                .filter { txRow ->
                    val contract = txRow.contract
                    val symbol = txRow.symbol
                    // A row is kept if its contract matches one of the asset's contracts (ignoring
                    // case), or its symbol equals the filter's symbol, or it has a blank symbol on
                    // a native chain. A row with an unknown contract and a different symbol is
                    // dropped.
                    when {
                        !contract.isNullOrBlank() && contract.lowercase() in tokenContracts -> true
                        symbol.equals(filter.symbol, true) -> true
                        symbol.isBlank() && txRow.chain in nativeChains -> true
                        else -> false
                    }
                }
                .sortedWith(SortComparator(13))
            // The cache is written only if the session still holds this same Addresses instance,
            // so a load for a replaced wallet cannot overwrite the newer entry.
            synchronized(repository.settingsMutex) {
                if (repository.wallet === source) repository.activityCache[cacheKey] = rowsState.value
            }
            scannedAsync.await()?.let { transactionsState.value = it }
            messageState.value = when {
                rowsState.value.isNotEmpty() -> ""
                // History entries clear the message only when matchesAccount accepts them for this
                // asset.
                transactionsState.value.any { matchesAccount(filter, it) } -> ""
                else -> "No transactions yet."
            }
        }
    }
}
