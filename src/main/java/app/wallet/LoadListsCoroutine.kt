/*
 * Fills the shared TokenCatalog lists and mirrors each into a Compose state. The first list comes
 * from the UniswapCatalogFetcher block and the second from the FetchTokensCoroutine block, run one
 * after the other on Dispatchers.IO.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads each token list on the IO dispatcher while its cached copy is still empty.
internal suspend fun loadLists(
    dummyContent: MutableState<List<WalletAsset>>,
    fetched: MutableState<List<SwapToken>>,
) {
    if (TokenCatalog.tokens.isEmpty()) {
        val read = withContext(Dispatchers.IO, UniswapCatalogFetcher(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<WalletAsset>?)
        // A null or empty result leaves both the catalog and the state untouched, so a later call
        // fetches again.
        if (!read.isNullOrEmpty()) {
            TokenCatalog.tokens = read
            dummyContent.value = read
        }
    }
    if (TokenCatalog.solanaTokens.isEmpty()) {
        val otp = withContext(Dispatchers.IO, FetchTokensCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<SwapToken>?)
        if (!otp.isNullOrEmpty()) {
            TokenCatalog.solanaTokens = otp
            fetched.value = otp
        }
    }
}
