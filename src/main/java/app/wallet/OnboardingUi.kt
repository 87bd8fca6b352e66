package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A full-screen step (PIN setup, lock) laid out in one column. */
@Composable
fun ScreenScaffold(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), content = content)
}

/** While an onboarding step is shown, leaving the app settles a copied phrase at once. */
@Composable
fun SessionEffects(session: Session) {
    // When the context is not a LifecycleOwner, no observer is added and leaving the app settles
    // nothing.
    val owner = LocalContext.current as? LifecycleOwner
    // The effect is keyed on owner and session. A new owner or session registers a fresh observer,
    // and onDispose removes the old one.
    DisposableEffect(owner, session) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP && session.hasSeed()) PhraseCopySettler()
        }
        owner?.lifecycle?.addObserver(observer)
        onDispose { owner?.lifecycle?.removeObserver(observer) }
    }
}

/** The outlined phrase field's colours: the same as [fieldColors], under the name NavigationHelper calls. */
@Composable
fun textFieldColors(): TextFieldColors = fieldColors()

/**
 * The typed phrase is already stored as Wallet #[walletNumber]: open that wallet, or add the phrase
 * again (no [onAddAnyway] once ten wallets exist).
 */
@Composable
fun DuplicatePhraseDialog(walletNumber: Int, onOpenExisting: () -> Unit, onAddAnyway: (() -> Unit)?) {
    Column(
        Modifier.fillMaxWidth()
            .background(Color.White.copy(alpha = 0.05f), CardShape)
            .border(1.dp, Accent.copy(alpha = 0.35f), CardShape)
            .padding(16.dp)
            .testTag("duplicate-phrase"),
    ) {
        Text("This phrase is already in the app as Wallet #$walletNumber.", color = ColorRoles.Primary)
        Spacer(Modifier.height(12.dp))
        PrimaryButton("Open existing", Modifier.testTag("duplicate-open"), onClick = onOpenExisting)
        Spacer(Modifier.height(8.dp))
        // Without the add action, the second button is replaced by the ten-wallet limit, under the
        // same spacing.
        if (onAddAnyway != null) {
            SecondaryButton("Add anyway", Modifier.testTag("duplicate-add"), onClick = onAddAnyway)
        } else {
            BodyText("You can have up to 10 wallets.")
        }
    }
}

/**
 * The restore step under ScreenContent's other name: the import branch of confirmPhraseScreen,
 * started as the restore entry (StateAction kind 6) starts it when it was reached without it.
 */
@Composable
fun restorePhraseScreen(session: Session, vault: VaultStore) {
    // Keyed on the session, so the entry action runs once per session and only when import mode is
    // off. Until it turns import mode on, nothing is drawn.
    LaunchedEffect(session) { if (!session.isImport()) StateAction(session, vault, 6).invoke() }
    if (session.isImport()) confirmPhraseScreen(session, vault)
}

/** ScreenContent's restore route, which hands over only the session: the app's vault is opened here. */
@Composable
fun restoreContent(session: Session) {
    val context = LocalContext.current
    // VaultStore is remembered per context, so recomposition does not open a new vault each time.
    val vault = remember(context) { VaultStore(context) }
    restorePhraseScreen(session, vault)
}
