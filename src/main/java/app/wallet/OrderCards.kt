package app.wallet

import androidx.compose.runtime.Composable

// OrderCards.topBar, the top bar SwapHistorySlot draws (kinds 0, 1 and 3):
// the open screen's name with the back arrow (Session.back).
object OrderCards {
    /**
     * The title is the screen's name unformatted, and back calls Session.back.
     */
    @Composable
    fun topBar(session: Session) = TopBar(session.screen.name) { session.back() }
}
