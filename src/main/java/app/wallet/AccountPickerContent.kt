/*
 * Builds the account picker's lazy list rows as a function object called with a LazyListScope, and
 * reads its State fields on each call. With no group selected, it shows a search field, then the
 * recent and core sections while the query is blank, then a tail header, an empty-state row and
 * the remaining assets. With a group selected, it shows a back row, an optional "checking" row
 * while resolving is true, and one row per network of that group. Row callbacks and the shared
 * selectedGroup and query states pass through unchanged to the row composables.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.SoftwareKeyboardController

class AccountPickerContent(
    val session: Session,
    val selectedGroup: MutableState<WalletAsset?>,
    val query: MutableState<String>,
    val recent: State<List<WalletAsset>>,
    val onPick: (WalletAsset) -> Unit,
    val compact: Boolean,
    val core: State<List<WalletAsset>>,
    val others: State<List<WalletAsset>>,
    val matches: State<List<WalletAsset>>,
    val resolving: MutableState<Boolean>,
    val keyboard: SoftwareKeyboardController?,
    val onResolve: (WalletAsset, String) -> Unit,
    val context: Context,
    val onChosen: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The selected group decides between the two modes, so clearing selectedGroup returns the
        // list to the search view on the next invocation.
        if (selectedGroup.value == null) {
            scope.item(key = "search") { PickSearchField(query, selectedGroup) }
            if (query.value.isBlank()) {
                if (recent.value.isNotEmpty()) {
                    scope.item(key = "h|recent") { WalletScreenLambdas.recentItem(this, currentComposer, 0) }
                    // Lazy list keys must be unique across the whole list, so the same cgId must
                    // not appear in more than one of recent, core and others.
                    scope.items(recent.value, key = { it.cgId }) { item -> PickGroupRow(item, onPick, compact, session) }
                }
            }
            if (query.value.isBlank()) {
                if (core.value.isNotEmpty()) {
                    scope.item(key = "h|core") { WalletScreenLambdas.coreItem(this, currentComposer, 0) }
                    scope.items(core.value, key = { it.cgId }) { item -> PickGroupRow(item, onPick, compact, session) }
                }
            }
            val othersEmpty = others.value.isEmpty()
            // The tail header appears when others has rows or when matches is empty. With others
            // empty and matches empty, the header and the empty-state row both show; with others
            // empty and matches non-empty, neither shows.
            if (!othersEmpty || matches.value.isEmpty()) {
                scope.item(key = "h|tail") { PickTailHeader(compact, query) }
            }
            if (matches.value.isEmpty()) {
                scope.item(key = "empty") { WalletScreenLambdas.noFundedAssetsItem(this, currentComposer, 0) }
            }
            scope.items(others.value, key = { it.cgId }) { item -> PickGroupRow(item, onPick, compact, session) }
        } else {
            // This branch runs only when the value is non-null, and it is read once so the back
            // row and every child row use the same group.
            val group = selectedGroup.value!!
            scope.item(key = "back") { PickBackRow(selectedGroup, group, session) }
            if (resolving.value) {
                scope.item(key = "resolving") { WalletScreenLambdas.checkingNetworksItem(this, currentComposer, 0) }
            }
            // Resolved entries replace the group's default list once available.
            val children = session.networksByCgId()[group.cgId] ?: group.variants
            // Child rows are keyed by chainId rather than cgId, because every network in one group
            // shares the group's cgId.
            scope.items(children, key = { it.chainId }) { child ->
                PickChildRow(child, compact, session, group, keyboard, onResolve, context, onChosen, selectedGroup, query)
            }
        }
    }

}
