/*
 * For a symbol listed in AssetUtils.evmChains, fetches token metadata and a balance. The token is
 * appended to the entries state unless already listed. Its balance, scaled by
 * TokenCatalog.unitsToDouble with the token's decimals, is stored in the prices state under its
 * address, and the token is reported through onResult. An unknown symbol or a failed fetch reports
 * null.
 */
package app.wallet

import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class PriceUpdater(
    private val symbol: String,
    private val onResult: (SwapToken?) -> Unit,
    private val entries: List<SwapToken>,
    private val baseUrl: String,
    private val token: String,
    private val entriesState: MutableState<List<SwapToken>>,
    private val pricesState: MutableState<Map<String, Double>>
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (!AssetUtils.evmChains.contains(symbol)) {
            onResult(null)
            return
        }
        // The fetch runs on the IO dispatcher, off the caller's thread.
        val fetched = withContext(Dispatchers.IO) { TokenMetaFetcher(baseUrl, token, symbol).fetch() }
        if (fetched == null) {
            onResult(null)
            return
        }
        val (info, balance) = fetched
        // Added unless an entry with the same address already covers this chain (0 means any chain)
        if (entries.none { it.address.equals(info.address, ignoreCase = true) && (it.chainId == 0 || it.chainId == info.chainId) }) {
            entriesState.value = entriesState.value + info
        }
        // A blank balance is read as zero, because BigInteger("") throws NumberFormatException.
        val raw = balance.ifBlank { "0" }
        val value = BigInteger(raw)
        val div = TokenCatalog.unitsToDouble(info.decimals, value)
        pricesState.value = pricesState.value + (info.address to div)
        onResult(info)
    }
}
