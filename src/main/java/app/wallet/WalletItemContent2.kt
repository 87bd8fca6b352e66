/*
 * Shows search results for the current phrase, using a one-entry placeholder list when phrases is
 * empty. The ClearFormHandler is remembered until either callback changes.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun LazyItemScope.WalletItemContent2(
    phrases: List<Any>,
    names: List<Any>,
    onSelect: (SwapToken) -> Unit,
    onRemove: (Boolean) -> Unit,
    placeholder: String,
    phraseState: MutableState<String>,
) {
    val list = phrases.ifEmpty { listOf(placeholder) }
    val handler = remember(onSelect, onRemove) { ClearFormHandler(onSelect, onRemove, phraseState, 1) }
    TokenCatalog.SearchResults(list, phraseState.value, names, handler)
}
