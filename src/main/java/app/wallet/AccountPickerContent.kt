package app.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Fills a lazy list for the picker, showing either the group list with search or the children of
 * one selected group.
 */
class AccountPickerContent(
    val session: Session,
    val selectedGroup: MutableState<PickGroup?>,
    val query: MutableState<String>,
    val recent: State<List<PickGroup>>,
    val onPick: (PickGroup) -> Unit,
    val compact: Boolean,
    val core: State<List<PickGroup>>,
    val others: State<List<PickGroup>>,
    val matches: State<List<PickGroup>>,
    val resolving: MutableState<Boolean>,
    val keyboard: B0.c1_2,
    val onResolve: (PickGroup, String) -> Unit,
    val context: Context,
    val onChosen: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (selectedGroup.value == null) {
            scope.item(key = "search") { PickSearchField(query, selectedGroup) }
            // Recent and core sections show only while the search is blank.
            if (query.value.isBlank()) {
                if (recent.value.isNotEmpty()) {
                    scope.item(key = "h|recent") { PickRecentHeader() }
                    scope.items(recent.value, key = { it.id }) { item -> PickGroupRow(item, onPick, compact, session) }
                }
            }
            if (query.value.isBlank()) {
                if (core.value.isNotEmpty()) {
                    scope.item(key = "h|core") { PickCoreHeader() }
                    scope.items(core.value, key = { it.id }) { item -> PickGroupRow(item, onPick, compact, session) }
                }
            }
            val othersEmpty = others.value.isEmpty()
            // The tail header is dropped only when there are no others but matches exist.
            if (!othersEmpty || matches.value.isEmpty()) {
                scope.item(key = "h|tail") { PickTailHeader(compact, query) }
            }
            if (matches.value.isEmpty()) {
                scope.item(key = "empty") { PickEmptyRow() }
            }
            scope.items(others.value, key = { it.id }) { item -> PickGroupRow(item, onPick, compact, session) }
        } else {
            val group = selectedGroup.value!!
            scope.item(key = "back") { PickBackRow(selectedGroup, group, session) }
            if (resolving.value) {
                scope.item(key = "resolving") { PickResolvingRow() }
            }
            // Resolved entries replace the group's default list once available.
            val children = session.groupItems()[group.id] ?: group.items
            scope.items(children, key = { it.id }) { child ->
                PickChildRow(child, compact, session, group, keyboard, onResolve, context, onChosen, selectedGroup, query)
            }
        }
    }

}
