package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The composables and holders ActionInvoker2's restart kinds 2, 5 and 6 re-invoke.
// Nothing shows their bodies or any member of the two settings holders, so the
// holders carry nothing and each composable only lays out what it is given.

/** One settings page part (ActionInvoker2 kind 6 draws one); nothing reads its members. */
class SettingsFragment

/** A settings page part that holds others (ActionInvoker2 kind 5 draws a list of them); no member is read. */
class SettingsChildFragment

object SessionContentRenderer {
    /** The given parts, one under another. */
    @Composable
    fun renderSections(sections: ArrayList<SettingsChildFragment>) {
        // One Box per section, so the column keeps a place for every part even though the parts
        // hold nothing to draw.
        Column { sections.forEach { Box(Modifier) } }
    }

    /** One part's place on the page. */
    @Composable
    fun renderRow(@Suppress("UNUSED_PARAMETER") row: SettingsFragment) {
        // Box(Modifier) has no size of its own, so the row takes only the room its surroundings
        // give it.
        Box(Modifier)
    }
}

/** SwapSheet's content area with [modifier] (ActionInvoker2 kind 2). */
@Composable
fun SwapSheet.Content(modifier: Modifier) {
    // The caller's modifier passes straight through, so size and padding come from
    // ActionInvoker2's call.
    Box(modifier)
}

// WalletCallbackFn kinds 2 to 5 re-invoke four composables that take no argument; nothing
// shows a body of them, so each stands for its place in the layout and draws nothing of its own.

/** A row of actions (WalletCallbackFn kind 2). */
@Composable
fun ActionButton.ButtonRow() {
    Box(Modifier)
}

/** A detail card (WalletCallbackFn kind 3). */
@Composable
fun DetailCardHelper.DetailCard() {
    Box(Modifier)
}

/** A detail line (WalletCallbackFn kind 4). */
@Composable
fun DetailTextFormatter.DetailText() {
    Box(Modifier)
}

/** A detail summary (WalletCallbackFn kind 5). */
@Composable
fun DetailCardHelper.DetailSummary() {
    Box(Modifier)
}
