package app.wallet

import androidx.compose.runtime.Composable

// r3-swap job (issue 19): OrderCards.topBar, the top bar SwapHistorySlot draws (kinds 0, 1 and 3),
// which no file defines: the open screen's name with the back arrow (Session.back).
object OrderCards {
    @Composable
    fun topBar(session: Session) = TopBar(session.screen.name) { session.back() }
}
