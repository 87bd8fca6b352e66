package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

// The composables DispatchLambda2's kinds draw, as their calls give them
// (names and parameter types only).

/** DispatchLambda2 kind 1: the session's list, one line per entry. */
@Composable
fun authenticateWithList(session: Session, items: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        // Each entry is shown by its toString(), so a list of any element type can be passed.
        items.forEach { BodyText(it.toString()) }
    }
}

/** DispatchLambda2 kind 6: the broadcast's status line with a spinner, and a button to close it. */
@Composable
fun showBroadcasting(status: String, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        BodyText(status)
        Spinner()
        SecondaryButton("Close", onClick = onClose)
    }
}

/** DispatchLambda2 kind 7: the search text in a field that reports when it gains or loses focus. */
@Composable
fun TokenSearchBar(query: String, onFocusChange: (Boolean) -> Unit) {
    // Only focus changes leave this field; the text shown always comes from query.
    WalletTextField(query, "Search", {}, Modifier.onFocusChanged { onFocusChange(it.isFocused) })
}

/** DispatchLambda2 kind 11: an order row of the activity list, opening the order on a tap. */
@Composable
fun renderTradeRow(session: Session, item: WeightedOrder) {
    // A tap opens the order the item wraps, not the weighted item itself.
    OrderRow(session, item.order, onClick = { session.openOrder(item.order) })
}
