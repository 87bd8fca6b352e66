package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The frame around every screen, OnboardingContent kind 0: the back handling, the screen body in
 * its own scroll state, the bottom bar on the navigation screens, the pending request sheets.
 */
@Composable
fun ScreenContainer(session: Session, vault: VaultStore) {
    // The content object is rebuilt only when session or vault changes, then invoked with the
    // current composer.
    remember(session, vault) { OnboardingContent(session, vault, 0) }(currentComposer, 0)
}
