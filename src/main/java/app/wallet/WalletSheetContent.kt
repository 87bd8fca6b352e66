/*
 * Renders the wallet sheet as a scrollable column of wallet cards built from (slot, name) pairs.
 * Each row can show a note, and the column ends with either an add-wallet toggle with its panel or
 * a limit notice. Shared MutableStates carry the inline name edit, the selection and the target of
 * the switch message. listState works as a reload counter for the saved phrase indexes used to
 * mark wallets that share a phrase.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import android.view.WindowManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion

@Composable
fun ColumnScope.WalletSheetContent(
    bottomPadding: Float, wallets: List<Pair<String, String>>, walletStore: Session, repository: VaultStore, onDismiss: () -> Unit,
    listState: MutableIntState, activeId: String, selectedPhrase: MutableState<String?>, nameState: MutableState<String>,
    labelState: MutableState<String>, noteState: MutableState<String>, addOpen: MutableState<Boolean>,
) {
    val view = LocalView.current
    // Outside a dialog the parent is not a DialogWindowProvider, so window is null and the secure
    // flag is skipped.
    val window = (view.parent as? DialogWindowProvider)?.window
    val windowEffect: () -> Unit = remember(window) { { window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE) } }
    // SideEffect applies FLAG_SECURE again after every successful composition.
    SideEffect(windowEffect)
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = bottomPadding.dp).verticalScroll(rememberScrollState())
            .padding(start = 22.dp, end = 22.dp, bottom = 16.dp),
    ) {
        Text(
            "Wallets", Modifier.padding(bottom = 10.dp), color = ColorRoles.Primary, fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        // Reloaded whenever the counter changes
        val savedPhrases = remember(listState.intValue) { repository.getWalletIndexes() }
        wallets.forEachIndexed { index, wallet ->
            val position = index + 1
            val slot = wallet.first
            val derived = wallet.second
            val isActive = slot == activeId
            val existingName = derived.trim()
            // Blank names and names matching walletAccountPattern fall back to the 1-based
            // position, so the third pair shows Wallet #3.
            val displayName = if (existingName.isNotEmpty() && !WalletPatterns.walletAccountPattern.matches(existingName)) derived.trim() else "Wallet #$position"
            // A missing index entry defaults to the row's own position, which never produces a
            // Same phrase label.
            val linkedOrder = savedPhrases.getOrNull(index) ?: position
            // Only a lower order counts. At position 3, linkedOrder 1 gives Same phrase as Wallet
            // #1, while linkedOrder 3 or 5 falls through to Active or an empty string.
            val matching = if (linkedOrder in 1..<position) "Same phrase as Wallet #$linkedOrder" else if (isActive) "Active" else ""
            val onNameChange: (String) -> Unit = remember { { text -> nameState.value = text } }
            // labelState and noteState receive the switch target and its error, and the note block
            // below reads both.
            val onSwitch = remember(walletStore, repository, slot, onDismiss) {
                WalletCallbacks(walletStore, repository, slot, onDismiss, labelState, noteState)
            }
            val onEdit = remember(slot, derived) { ActionTask(slot, derived, noteState, selectedPhrase, nameState) }
            val onRowAction = remember(repository, slot, isActive, walletStore) {
                @Suppress("UNCHECKED_CAST")
                { WalletRenameAction(repository, slot, isActive, walletStore, nameState, selectedPhrase as MutableState<Any?>, listState).invoke(); Unit }
            }
            walletCard(
                slot, displayName, matching, isActive, selectedPhrase.value == slot,
                nameState.value, onNameChange,
                onSwitch, onEdit, onRowAction,
            )
            // The note appears only under the row whose slot was last written to labelState, only
            // when the message is nonempty, and is announced politely as a live region.
            if (labelState.value == slot && noteState.value.isNotEmpty()) {
                NoteText(
                    noteState.value,
                    Modifier.padding(start = 4.dp, bottom = 8.dp).testTag("wallet-sheet-note")
                        .semantics { liveRegion = LiveRegionMode.Polite },
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        // At ten or more wallets, walletLimitNotice replaces the add controls.
        if (wallets.size < 10) {
            val label = if (addOpen.value) "Close" else "+ Add wallet"
            // Toggling also clears any pending note, so an old switch error does not stay visible.
            val onToggle: () -> Unit = remember { { noteState.value = ""; addOpen.value = !addOpen.value } }
            SecondaryButton(text = label, onClick = onToggle, modifier = Modifier.testTag("wallet-add"))
            if (addOpen.value) {
                Spacer(Modifier.height(8.dp))
                val activeIndex = wallets.indexOfFirst { it.first == activeId }
                // If activeId matches no pair, indexOfFirst gives -1, getOrNull returns null and 1
                // is used.
                addWalletPanel(walletStore, repository, savedPhrases.getOrNull(activeIndex) ?: 1, onDismiss)
            }
        } else walletLimitNotice()
    }
}
