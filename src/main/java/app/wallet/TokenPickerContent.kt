/*
 * Fills a lazy list for the token picker in one of two layouts, chosen by whether query is null.
 * With a query, it shows a back header and the tokens grouped under that uppercased symbol.
 * Otherwise it shows a search field, then either the full token list or the search matches,
 * followed by a remote results item. Picking a token runs onRecentSelect and then onSearchCleared
 * and clears the search text. In the symbol view, picking a token also resets query to null, which
 * returns the picker to the search layout.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

class TokenPickerContent(
    private val tokensBySymbol: Map<String, List<SwapToken>>,
    private val context: SwapToken,
    private val onSelect: (SwapToken) -> Unit,
    private val onDismiss: (SwapToken) -> Unit,
    private val onCustom: (SwapToken) -> Unit,
    private val onTokenClick: (SwapToken) -> Unit,
    private val onChainClick: (SwapToken) -> Unit,
    private val allTokens: List<SwapToken>,
    private val moreTokens: List<SwapToken>,
    private val filteredTokens: List<SwapToken>,
    private val query: MutableState<String?>,
    private val onRecentSelect: (SwapToken) -> Unit,
    private val onSearchCleared: (SwapToken) -> Unit,
    private val searchText: MutableState<String>,
    private val remoteTokens: List<SwapToken>,
    private val remoteChains: List<SwapToken>,
    private val remoteSource: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (query.value != null) {
            val symbol = query.value!!.uppercase()
            // The lookup uses the uppercased symbol, so map keys are expected in uppercase; an
            // unknown symbol shows only the header.
            val filtered = tokensBySymbol[symbol] ?: emptyList()
            scope.item(key = "back") { PickerBackHeader(query, filtered, onDismiss) }
            TokenCatalog.addTokenItems(scope, context, filtered, onSelect, onDismiss, onCustom, onTokenClick, onChainClick) {
                onRecentSelect(it)
                onSearchCleared(it)
                searchText.value = ""
                // Clearing query after a selection makes the next composition fall back to the
                // search layout.
                query.value = null
            }
        } else {
            scope.item(key = "search") {
                SearchInput(searchText)
            }
            // A blank or whitespace-only search shows the full list instead of filtered matches.
            if (searchText.value.isBlank()) {
                // Each row is keyed by its symbol to give items a stable lazy-list identity.
                scope.items(allTokens, key = { it.symbol }) { token ->
                    TokenCatalog.tokenRowContent(
                        token, tokensBySymbol, onRecentSelect, onSearchCleared, searchText, query,
                        onTokenClick, onChainClick, onCustom, onSelect, onDismiss)
                }
                // The note appears only when moreTokens outnumbers filteredTokens, for example 40
                // against 25.
                if (moreTokens.size > filteredTokens.size) {
                    scope.item(key = "more") { MoreTokensNote(moreTokens, filteredTokens) }
                }
            } else {
                TokenCatalog.addTokenItems(scope, context, filteredTokens, onSelect, onDismiss, onCustom, onTokenClick, onChainClick) {
                    onRecentSelect(it)
                    onSearchCleared(it)
                    searchText.value = ""
                }
                // A search with no matches that looks like an EVM address after trimming gets an
                // extra hint item.
                if (filteredTokens.isEmpty() && isEvmAddress(searchText.value.trim())) {
                    scope.item(key = "custom-hint", content = TypographyTokens.TEXT_CAPTION as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                }
            }
            // Remote results are appended in both the blank and the non-blank search cases.
            scope.item(key = "remote") {
                RemoteTokenResults(remoteTokens, remoteChains, onRecentSelect, onSearchCleared, remoteSource, searchText)
            }
        }
    }
}
