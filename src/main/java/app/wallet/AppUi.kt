/*
 * Compose pieces and Android helpers shared by the profile, invite and support screens. They hold
 * no state of their own. Only CurrencyOptions and LogoutConfirmation use the Session: the currency
 * list reports a change through the sheet's selection callback, and log-out runs a fixed order of
 * steps. autoReset is a suspend call meant to run from a coroutine after a flag is set.
 */
package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The UI pieces the profile, invite and support screens share: header, hint text, settings rows,
 * the currency list, the log-out confirmation, and the clipboard and share helpers. Colours are
 * the UI kit's (WalletUiKit.kt).
 */
object AppUi {
    /**
     * Read once when the object is first used; accentBrush paints a flat fill in the same accent
     * colour.
     */
    val accent: Color = Accent
    val secondaryText: Color = ColorRoles.Secondary
    val accentBrush: Brush = SolidColor(Accent)

    /** A title row with a back arrow and optional actions on the right. */
    @Composable
    fun ScreenHeader(title: String, actions: @Composable RowScope.() -> Unit = {}, onBack: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 48 dp square gives a full-size touch target; the "back" tag lets UI tests find it,
            // and the click label is read out by accessibility services.
            Box(
                Modifier.size(48.dp).testTag("back").clickable(role = Role.Button, onClickLabel = "Back", onClick = onBack),
                contentAlignment = Alignment.Center,
            ) { Text("\u2190", color = ColorRoles.Primary, fontSize = 22.sp) }
            // weight(1f) takes all width left over, which pushes the actions to the right edge.
            Text(title, Modifier.weight(1f), color = ColorRoles.Primary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            actions()
        }
    }

    /** Small print under a header. */
    @Composable
    fun HintText(text: String) {
        Text(text, Modifier.fillMaxWidth().padding(bottom = 10.dp), color = secondaryText, fontSize = 13.sp)
    }

    /** A settings row: icon, title, and the current value (if any) on the right. */
    @Composable
    fun SettingsRow(icon: Int, title: String, value: String = "", onClick: () -> Unit) {
        // The outer vertical padding leaves a gap between rows. Since background and clickable
        // come before the inner padding, the rounded card and its whole area respond to taps.
        Row(
            Modifier.fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title also serves as the icon's content description; the tint recolours the icon
            // in the accent colour.
            Image(painterResource(icon), title, Modifier.size(22.dp), colorFilter = ColorFilter.tint(accent))
            Text(title, Modifier.weight(1f).padding(start = 12.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // An empty value draws nothing on the right, so the title takes the full width.
            if (value.isNotEmpty()) Text(value, color = secondaryText, fontSize = 13.sp)
        }
    }

    /** A settings row whose value follows [value]. */
    @Composable
    fun SettingsRow(icon: Int, title: String, value: State<String>, onClick: () -> Unit) =
        SettingsRow(icon, title, value.value, onClick)

    /**
     * The currencies to pick from (SettingsToggleHandler kind 0 fills the list with CurrencyRow
     * items). A tap changes the session's currency; the sheet's selection callback then runs with it.
     */
    @Composable
    fun CurrencyOptions(session: Session) {
        val context = LocalContext.current
        // One VaultStore per composition; remember keeps it across recompositions.
        val vault = remember { VaultStore(context) }
        // Starts as an empty map and is handed to the handler as shared state.
        val rates = remember { mutableStateOf<Any?>(emptyMap<String, Double>()) }
        val onSelect = Sheets.LocalSelection.current
        // shown is fixed at the first composition, while picked is read again on every
        // recomposition. Opening with "USD" and tapping "EUR" runs onSelect("EUR") once. Tapping
        // "USD" again removes the effect, and no callback runs.
        val shown = remember { session.currency.value }
        val picked = session.currency.value
        if (picked != shown) androidx.compose.runtime.LaunchedEffect(picked) { onSelect(picked) }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
            // The cast only makes the receiver's type explicit for SettingsToggleHandler; kind 0
            // fills the list.
            SettingsToggleHandler(session, vault, rates, 0).invoke(this as LazyListScope)
        }
    }

    /**
     * Asks before logging out; confirming takes the wallets off this phone (ActionDispatcher2 kind
     * 21), closes the open wallet and returns to Welcome.
     */
    @Composable
    fun LogoutConfirmation(vault: VaultStore, session: Session, context: Context, visible: MutableState<Boolean>) {
        Column(
            Modifier.fillMaxWidth().background(accentColor, RoundedCornerShape(20.dp)).padding(20.dp),
        ) {
            Text("Log out?", color = ColorRoles.Primary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(
                "The wallet leaves this phone. Only its recovery phrase brings it back.",
                Modifier.padding(top = 8.dp, bottom = 16.dp),
                color = secondaryText,
                fontSize = 14.sp,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Cancel only hides the dialog and changes nothing else.
                SecondaryButton("Cancel", Modifier.weight(1f).testTag("logout-cancel")) { visible.value = false }
                PrimaryButton("Log out", Modifier.weight(1f).testTag("logout-confirm")) {
                    // The dialog hides first. Then the wallets are removed and the session ends
                    // before the screen changes. The stack is cleared last, so Back from Welcome
                    // has no earlier screen to return to.
                    visible.value = false
                    ActionDispatcher2(context, session, 21).invoke()
                    session.endSession()
                    session.setScreen(Screen.Welcome)
                    session.screenStack.clear()
                }
            }
        }
    }

    /** Puts [text] on the clipboard. */
    fun copyToClipboard(context: Context, text: String) {
        // If getSystemService returns null, nothing is copied and nothing is reported. The clip
        // carries the label "Invite".
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Invite", text))
    }

    /** Opens the system share sheet with [text] (ActionDispatcher2 kind 20). */
    fun shareText(context: Context, text: String) {
        // ACTION_SEND with a plain-text extra lets any app that accepts text offer itself in the
        // chooser.
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", text)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        context.startActivity(Intent.createChooser(intent, "Share invite").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A set flag goes back to false after two seconds (e.g. "Copied" turns back into the label). */
    suspend fun autoReset(flag: MutableState<Boolean>) {
        // An unset flag returns at once, so calling this on every change of the flag is harmless.
        if (!flag.value) return
        // If the coroutine is cancelled during the wait, for example when its effect leaves the
        // composition, the flag stays true.
        delay(2_000)
        flag.value = false
    }
}
