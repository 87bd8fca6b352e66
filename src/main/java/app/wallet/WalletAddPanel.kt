package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The wallet sheet's add panel: a new account from the phrase of Wallet #[number] (the active
 * one), or a wallet from another recovery phrase. The added wallet becomes the active one and
 * opens; [onDone] closes the sheet.
 */
@Composable
fun addWalletPanel(session: Session, vault: VaultStore, number: Int, onDone: () -> Unit) {
    val pending = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    // The vault's add result (VaultStore.checkWalletSlot / addWallet) as the sheet words it.
    fun finish(result: Marker) {
        // Only these four sentinels have their own result. Any other marker, DuplicateKey
        // included, becomes NotSaved, so this panel never shows the Duplicate text.
        val outcome = when (result) {
            Sentinel.first -> AddResult.Added
            Sentinel.second -> AddResult.TooMany
            Sentinel.third -> AddResult.NotPhrase
            Sentinel.fifth -> AddResult.Unreadable
            else -> AddResult.NotSaved
        }
        // A failed add keeps the sheet open and shows its message. The revision and the session
        // are left untouched.
        if (outcome != AddResult.Added) {
            message.value = addResultMessage(outcome)
            return
        }
        // The revision bump, opening the session and closing the sheet happen only on success, and
        // in this order.
        session.walletRevisionState.intValue++
        openSession(session, vault)
        onDone()
    }
    Column(Modifier.fillMaxWidth()) {
        // The active wallet id is read at click time; it does not come from the number parameter.
        PrimaryButton("New account from Wallet #$number", Modifier.testTag("wallet-add-account")) {
            finish(vault.checkWalletSlot(vault.activeWalletId()))
        }
        Spacer(Modifier.height(12.dp))
        Text("Or import a recovery phrase", color = ColorRoles.Secondary, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        // The import is onboarding's restore step (SessionStepAction kind 0): the phrase is typed
        // there, and one already stored offers the duplicate choice.
        SecondaryButton("Import wallet", Modifier.testTag("wallet-import"), onClick = SessionStepAction(onDone, session, pending, 0))
        if (pending.value) NoteText("Finish the transaction first.", Modifier.padding(top = 6.dp))
        if (message.value.isNotEmpty()) NoteText(message.value, Modifier.padding(top = 6.dp).testTag("wallet-add-note"))
    }
}

/** Shown instead of the add panel once the wallet limit is reached. */
@Composable
fun walletLimitNotice() {
    // The limit of 10 is repeated in the TooMany message, so the two texts must change together.
    NoteText("You can have up to 10 wallets.", Modifier.padding(top = 8.dp))
}

/** The note an add attempt shows: blank when the wallet was added. */
fun addResultMessage(result: AddResult): String = when (result) {
    // Added maps to an empty string, so the caller shows no note. Duplicate needs an is-check
    // because it carries a value.
    AddResult.Added -> ""
    AddResult.TooMany -> "You can have up to 10 wallets."
    AddResult.NotPhrase -> "That is not a recovery phrase. Nothing was added."
    AddResult.Unreadable -> "This wallet's phrase cannot be read. Nothing was added."
    is AddResult.Duplicate -> "This phrase is already in the app. Nothing was added."
    AddResult.NotSaved -> "Nothing was saved."
}
