/*
 * Fills a full-size column with the one composable chosen by matching the current Screen. Most
 * routes receive both the Session and the VaultStore, while Invite, Support, Connect, Restore and
 * Scan get only the session or callbacks built from it.
 */
package app.wallet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wallet.SwapHelpers.SwapContent

/** Maps the current route to its screen. */
internal class ScreenContent(
    private val content: Session,
    private val ioWork: VaultStore
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, screen: Screen) {
        Column(Modifier.fillMaxSize()) {
            // Any route not matched falls to SessionScreen in the else branch, so a new Screen
            // value renders that screen until given its own case.
            when (screen) {
                Screen.Receive       -> receiveScreen(content, ioWork)
                Screen.Swap          -> SwapContent(content, ioWork)
                Screen.Home          -> renderHome(content, ioWork)
                Screen.History       -> HistoryContent(content, ioWork)
                Screen.TxDetail      -> transactionDetailScreen(content, ioWork)
                // AccountContent also serves AssetDetail, so a change here affects both routes.
                Screen.Account       -> AccountContent(content, ioWork)
                Screen.Send          -> renderSend(content, ioWork)
                Screen.Settings      -> WalletScreens.SettingsContent(content, ioWork)
                // Restore takes only the session, not [ioWork].
                Screen.DeleteData    -> DeleteDataContent(content, ioWork)
                Screen.Invite        -> WalletScreens.InviteContent(content)
                Screen.Support       -> WalletScreens.SupportContent(content)
                // WalletConnect adds nothing, leaving the column empty.
                Screen.WalletConnect -> Unit
                Screen.ShowPhrase    -> showPhraseScreen(content, ioWork)
                Screen.BackupPhrase  -> backupPhraseScreen(content, ioWork)
                Screen.ConfirmPhrase -> confirmPhraseScreen(content, ioWork)
                Screen.Restore       -> restoreContent(content)
                Screen.RestorePhrase -> restorePhraseScreen(content, ioWork)
                Screen.Unlock -> unlockScreen(content, ioWork)
                // The asset detail, Connect and the scanner (which ScreenContainer's decompiled
                // form draws) are routed here too.
                Screen.AssetDetail   -> AccountContent(content, ioWork)
                Screen.Connect       -> WalletConnectContent(content)
                // The scanner gets two callbacks: one passes each scanned value to a
                // WalletEventHandler built on the session, the other runs an ActionHandler built
                // on it, both with 0.
                Screen.Scan          -> ScanScreen({ WalletEventHandler(content, 0).invoke(it) }, { ActionHandler(content, 0).invoke() })
                else -> SessionScreen(content, ioWork)
            }
        }
    }
}
