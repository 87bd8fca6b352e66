package app.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    val owner: Session
    val selectable: Boolean
    val itemsState: P.R0_2<List<PendingTransaction>>
    val sizeState: P.d0_2

    constructor(
        owner: Session,
        selectable: Boolean,
        items: P.R0_2<List<PendingTransaction>>,
        size: P.d0_2,
    ) {
        this.owner = owner
        this.selectable = selectable
        this.itemsState = items
        this.sizeState = size
    }

    /**
     * index must be within the current list; the list is read from state on every call, so a
     * shrink between layout and compose throws IndexOutOfBoundsException.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val row = itemsState.value[index]
        // Only selectable rows get the scope-derived modifier; the others use the empty Modifier.
        val modifier =
            if (selectable) {
                LazyItemScope.a(scope)
            } else {
                Modifier.Companion
            }
        ActivityEntryRow(owner, row, modifier, sizeState.h(), composer, 0)
    }
}
