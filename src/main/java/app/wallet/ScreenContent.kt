package app.wallet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Maps the current route to its screen. */
internal class ScreenContent(
    private val content: Session,
    private val ioWork: VaultStore
) {
    /**
     * Every screen gets the same [Column] filling the whole size, so each screen lays out inside
     * it.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, screen: Screen) {
        Column(Modifier.fillMaxSize()) {
            when (screen) {
                Screen.Receive       -> receiveScreen(content, ioWork)
                // Screen.Assets maps to the swap content and Screen.Swap to the send screen; the
                // route names and screen functions differ.
                Screen.Assets        -> SwapContent(content, ioWork)
                Screen.Home          -> renderHome(content, ioWork)
                Screen.History       -> HistoryContent(content, ioWork)
                Screen.TxDetail      -> transactionDetailScreen(content, ioWork)
                Screen.Account       -> WalletScreens.AccountContent(content, ioWork)
                Screen.Swap          -> renderSend(content, ioWork)
                Screen.Settings      -> SettingsContent(content, ioWork)
                // ConfirmPhrase and Restore take only the session, not [ioWork].
                Screen.DeleteData    -> DeleteDataContent(content, ioWork)
                Screen.Invite        -> InviteContent(content, ioWork)
                Screen.Support       -> WalletScreens.SupportContent(content, ioWork)
                // WalletConnect draws nothing here, leaving the column empty.
                Screen.WalletConnect -> Unit
                Screen.ShowPhrase    -> showPhraseScreen(content, ioWork)
                Screen.BackupPhrase  -> backupPhraseScreen(content, ioWork)
                Screen.ConfirmPhrase -> confirmPhraseScreen(content)
                Screen.Restore       -> restoreContent(content)
                Screen.RestorePhrase -> restorePhraseScreen(content, ioWork)
                Screen.Unlock -> unlockScreen(content, ioWork)
                else -> SessionScreen(content)
            }
        }
    }
}
