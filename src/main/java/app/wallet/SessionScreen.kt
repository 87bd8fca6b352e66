package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/** The onboarding steps that ScreenContent leaves to the session. */
@Composable
fun SessionScreen(session: Session, vault: VaultStore) {
    // Only the four onboarding steps draw here; every other screen draws nothing.
    when (session.currentScreen()) {
        Screen.Welcome -> WelcomeContent(session, vault)
        Screen.Pin -> pinSetupScreen(session, vault)
        Screen.Seed -> backupPhraseScreen(session, vault)
        Screen.Confirm -> confirmPhraseScreen(session, vault)
        else -> Unit
    }
}

/** The welcome card with the create and restore entries (OnboardingContent kind 1). */
@Composable
fun WelcomeContent(session: Session, vault: VaultStore) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Keyed on session and vault, so the OnboardingContent lambda is kept until either
        // changes. It is called with no changed flags (0).
        remember(session, vault) { OnboardingContent(session, vault, 1) }(currentComposer, 0)
    }
}
