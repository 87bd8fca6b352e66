/*
 * Draws the wallet-choosing UI in Compose: a tappable wallet name on the home screen, the modal
 * bottom sheet it opens, and the row and card pieces for listing wallets. homeWalletSwitch
 * composes walletSheet while its own open flag is set or session.request is not None, and
 * dismissing clears both. walletSheet reads wallets and the active id from VaultStore and passes
 * them, with its editing state holders, to WalletSheetContent. Those holders exist only while the
 * sheet is composed.
 */
@file:JvmMultifileClass
@file:JvmName("WalletUi")

package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * subtitle is never drawn and serves only as the test tag. The outer vertical padding comes before
 * the background so rows sit apart, while the inner padding follows clickable so the whole tinted
 * area takes taps.
 */
@Composable
fun walletRow(title: String, subtitle: String, hint: String = "", onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().padding(vertical = 4.dp).background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp)).testTag(subtitle).clickable(role = Role.Button, onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) { Column(Modifier.weight(1f)) { Text(title, color = ColorRoles.Primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold); if (hint.isNotEmpty()) Text(hint, color = ColorRoles.Secondary, fontSize = 13.sp) }; Text("›", color = ColorRoles.Secondary) }

/**
 * title feeds only the test tags, subtitle is the heading, and name shows under it when non-empty;
 * the name field and Save button appear only while editable.
 */
@Composable
fun walletCard(
    title: String,
    subtitle: String,
    name: String,
    selected: Boolean,
    editable: Boolean,
    hint: String,
    onNameChange: (String) -> Unit,
    onSelect: () -> Unit,
    onRename: () -> Unit,
    onSave: () -> Unit
) {
    val shape = RoundedCornerShape(14.dp)
    // Selected cards get an accent fill at 12% and a border at 40%, others white at 5% and 6%, so
    // selection shows in both tint and outline and is also reported through the selected
    // semantics.
    Column(
        Modifier.fillMaxWidth().padding(bottom = 8.dp)
            .background((if (selected) Accent else Color.White).copy(alpha = if (selected) 0.12f else 0.05f), shape)
            .border(1.dp, (if (selected) Accent else Color.White).copy(alpha = if (selected) 0.4f else 0.06f), shape)
            .testTag("wallet-row-$title")
            .clickable(role = Role.Button, onClick = onSelect)
            .semantics { this.selected = selected }
            .padding(start = 14.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
    ) {
        // The pencil box has its own clickable and a 48 dp touch area, so a tap on it calls
        // onRename rather than the card's onSelect.
        Row(verticalAlignment = Alignment.CenterVertically) { Column(Modifier.weight(1f)) { Text(subtitle, color = ColorRoles.Primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold); if (name.isNotEmpty()) Text(name, color = ColorRoles.Secondary, fontSize = 13.sp) }; Box(Modifier.size(48.dp).testTag("wallet-rename-$title").clickable(role = Role.Button, onClick = onRename).semantics { contentDescription = "Rename" }, contentAlignment = Alignment.Center) { Text("✎", color = ColorRoles.Secondary, fontSize = 18.sp) } }
        if (editable) Row(Modifier.padding(top = 4.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) { Box(Modifier.weight(1f)) { HomeField(hint, "wallet-name-field", onValueChange = onNameChange) }; TextButton(onClick = onSave, modifier = Modifier.testTag("wallet-name-save")) { Text("Save") } }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun walletSheet(session: Session, vault: VaultStore, visible: Boolean, onDismiss: () -> Unit) {
    // Opens straight to full height with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val editingId = remember { mutableStateOf<String?>(null) }
    val renameText = remember { mutableStateOf("") }
    // Read from visible only on first composition; because the caller removes the sheet on
    // dismiss, each new opening takes the value again.
    val addingWallet = remember { mutableStateOf(visible) }
    val newNameText = remember { mutableStateOf("") }
    val importText = remember { mutableStateOf("") }
    // Keys the wallet list and the active id so they are read again when it changes.
    val refreshKey = remember { mutableIntStateOf(0) }
    // Both reads run once per refreshKey value, so the content must bump refreshKey to see a
    // changed list or active wallet.
    val wallets = remember(refreshKey.intValue) { vault.listWallets() }
    val activeId = remember(refreshKey.intValue) { vault.activeWalletId() }
    // A Float in dp units, e.g. an 800 dp screen gives 680f.
    val sheetHeight = LocalConfiguration.current.screenHeightDp.times(0.85f)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.semantics { testTagsAsResourceId = true }.testTag("wallet-sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
        containerColor = accentColor,
        contentColor = ColorRoles.Primary,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Each wallet is rebuilt as a Pair from its first and second values; the state objects go
        // in whole so the content can read and write them.
        WalletSheetContent(sheetHeight, wallets.map { it.first to it.second }, session, vault, onDismiss, refreshKey, activeId, editingId, renameText, newNameText, importText, addingWallet)
    }
}

@Composable
fun homeWalletSwitch(session: Session, vault: VaultStore) {
    // Set by a tap or double tap and cleared on dismiss; it opens the sheet but never picks add
    // mode.
    var hasPhrase by remember { mutableStateOf(false) }
    // A blank trimmed account, or one matching walletAccountPattern, shows the fixed default label
    // instead.
    val display = session.activeAccount.value.trim().takeIf { it.isNotEmpty() && !WalletPatterns.walletAccountPattern.matches(it) } ?: "My Nimbus Wallet"
    // Long press goes to session.onWalletLongPress, while double tap and the plain click both open
    // the sheet.
    Row(
        Modifier.fillMaxWidth().padding(top = 8.dp).heightIn(min = 48.dp)
            .pointerInput(Unit) { detectTapGestures(onLongPress = { session.onWalletLongPress() }, onDoubleTap = { hasPhrase = true }) }
            .clickable(role = Role.Button) { hasPhrase = true }
            .semantics { contentDescription = display }
            .testTag("home-wallet-switch"),
        verticalAlignment = Alignment.CenterVertically
    ) { Text(display, Modifier.weight(1f, fill = false), fontSize = 30.sp, color = ColorRoles.Primary, fontWeight = FontWeight.Bold); Image(painterResource(2131230858), null, Modifier.padding(start = 4.dp).size(28.dp)) }
    // The sheet opens in add mode only for an Add request, and dismissing resets both triggers so
    // a leftover request cannot reopen it.
    if (hasPhrase || session.request.value != WalletRequest.None) walletSheet(session, vault, session.request.value == WalletRequest.Add) { hasPhrase = false; session.clearRequest() }
}
