/*
 * Renders one lazy-list item by index from items, in one of two modes picked by the constructor.
 * Variant 0 treats every element as an OrderInfo and gives its row a click handler built from
 * ItemCheckAction. Variant 1 draws OrderInfo elements as order rows whose click calls
 * updateUsdAmount, and draws any other element as a TxRow through TransferRow. The two
 * constructors take the same arguments, with items and scope in swapped order, and differ only in
 * the variant they set. The longValue of color is passed as the row time.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class TxListItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val variant: Int
    private val useModifier: Boolean
    private val session: Session
    private val items: State<List<*>>
    private val scope: MutableState<List<TxRow>>
    private val color: MutableLongState
    private val selection: State<Set<String>>

    constructor(
        useModifier: Boolean,
        session: Session,
        scope: MutableState<List<TxRow>>,
        items: State<List<*>>,
        color: MutableLongState,
        selection: State<Set<String>>,
    ) {
        // In variant 0, every element of items must be an OrderInfo, or the cast in Content
        // throws.
        this.variant = 0
        this.useModifier = useModifier
        this.session = session
        this.scope = scope
        this.items = items
        this.color = color
        this.selection = selection
    }

    constructor(
        useModifier: Boolean,
        session: Session,
        items: State<List<*>>,
        scope: MutableState<List<TxRow>>,
        color: MutableLongState,
        selection: State<Set<String>>,
    ) {
        // In variant 1, elements may be OrderInfo or TxRow; anything else fails the TxRow cast.
        this.variant = 1
        this.useModifier = useModifier
        this.session = session
        this.items = items
        this.scope = scope
        this.color = color
        this.selection = selection
    }

    // A composable item is a function of (scope, index, composer, changed) once compiled.
    override fun invoke(lazyScope: LazyItemScope, index: Int, composer: Composer, flags: Int) =
        (@Composable { Content(lazyScope, index) } as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    fun Content(lazyScope: LazyItemScope, index: Int) {
        if (variant == 0) {
            // animateItem is applied only when useModifier is true; otherwise the plain Modifier
            // is used.
            val modifier = if (useModifier) with(lazyScope) { Modifier.animateItem() } else Modifier
            Box(modifier) {
                // The index must lie within the current items.value, or the list access throws.
                val item = (items.value as List<*>)[index] as OrderInfo
                // Reading longValue during composition makes the row recompose when this state
                // changes.
                val time = color.longValue
                // The click handler is rebuilt when session, scope or index changes.
                val onClick = remember(session, scope, index) { ItemCheckAction(index, items, selection, session, scope) } as () -> Unit
                OrderRow(session, item, time, onClick)
            }
        } else {
            // The element is read from the current list value, so its type decides which row type
            // is drawn.
            val item = (items.value as List<*>)[index]
            val base = Modifier
            if (item is OrderInfo) {
                val modifier = if (useModifier) with(lazyScope) { Modifier.animateItem() } else base
                Box(modifier) {
                    val order = item
                    val time = color.longValue
                    // The handler is keyed by the order object rather than the index. Because
                    // selection.value is read inside the lambda, the order's membership in the
                    // selection is checked at click time, not when the handler is remembered.
                    val onClick = remember(session, scope, order) { { updateUsdAmount(session, scope, order, order.id in selection.value) } }
                    OrderRow(session, order, time, onClick)
                }
            } else {
                // A non-OrderInfo element gets the same animateItem choice and time value as order
                // rows.
                TransferRow(
                    session,
                    item as TxRow,
                    if (useModifier) with(lazyScope) { Modifier.animateItem() } else base,
                    color.longValue
                )
            }
        }
    }
}
