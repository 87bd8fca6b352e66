/*
 * Supplies per-index item content for a lazy list of pending transactions. Each call reads the
 * current list from itemsState, picks the row at index and renders it with ActivityEntryRow,
 * passing the owner and the current sizeState value.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    val owner: Session
    val selectable: Boolean
    val itemsState: androidx.compose.runtime.State<List<PendingTransaction>>
    val sizeState: androidx.compose.runtime.MutableLongState

    constructor(
        owner: Session,
        selectable: Boolean,
        items: androidx.compose.runtime.State<List<PendingTransaction>>,
        size: androidx.compose.runtime.MutableLongState,
    ) {
        this.owner = owner
        this.selectable = selectable
        this.itemsState = items
        this.sizeState = size
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Throws IndexOutOfBoundsException if the list has shrunk below index.
        val row = itemsState.value[index]
        val modifier =
            if (selectable) {
                // Only selectable lists get animateItem, which animates rows as they appear, move
                // or disappear.
                with(scope) { Modifier.animateItem() }
            } else {
                Modifier.Companion
            }
        (@Composable { ActivityEntryRow(owner, row, modifier, sizeState.longValue) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
