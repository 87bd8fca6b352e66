/*
 * Shows the active wallet's recovery phrase only after the owner is confirmed. The confirmation
 * mode is chosen once: the device prompt unless the phone has no screen lock, otherwise the app
 * PIN if one is stored, otherwise none. ShowRecoveryPhraseCoroutine runs in an effect and writes
 * the shared shown and reason states; phrasePinGate sets shown itself on the PIN path. The vault
 * is read only once shown is true, and WordGrid lays out the words.
 */
package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

// The recovery phrase's screen: showPhraseScreen, its PIN gate (phrasePinGate) and WordGrid.

@Composable
fun showPhraseScreen(session: Session, vault: VaultStore) {
    SecureWindow()
    val context = LocalContext.current
    // Computed once per composition. For example, with no screen lock and an empty stored "lock",
    // the mode is NONE; any other lock status gives SYSTEM_PROMPT even when an app PIN exists.
    val mode = remember {
        val status = getLockStatus(context)
        val hasPin = !vault.prefs.getString("lock", "").isNullOrEmpty()
        when (status) {
            LockAvailability.NO_SCREEN_LOCK -> if (hasPin) AuthMode.APP_PIN else AuthMode.NONE
            else -> AuthMode.SYSTEM_PROMPT
        }
    }
    // Without a screen lock or an app PIN there is nothing to confirm.
    val shown = remember { mutableStateOf(mode == AuthMode.NONE) }
    val reason = remember { mutableStateOf("") }
    // Runs once while the screen stays composed; the casts let the coroutine write the Boolean and
    // String states as Any?.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (ShowRecoveryPhraseCoroutine(mode, context, shown as MutableState<Any?>, reason as MutableState<Any?>, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // The active wallet's 1-based place in the list. For ids [a, b, c] with b active this is 2; an
    // id missing from the list gives -1 + 1 = 0, which falls back to 1.
    val walletNumber = remember {
        val ids = vault.listWallets().map { it.first }
        val index = ids.indexOf(vault.activeWalletId()) + 1
        if (index >= 1) index else 1
    }
    TopBar("Recovery phrase \u00b7 Wallet #$walletNumber", onBack = { session.back() })
    // Returning early keeps unlockWallet from running before the owner is confirmed.
    if (!shown.value) {
        if (mode == AuthMode.APP_PIN) {
            phrasePinGate(vault) { shown.value = true }
        } else {
            val message = reason.value
            BodyText(if (message.isBlank()) "Confirm it's you to reveal the phrase." else message)
        }
        return
    }
    // Any failure in unlockWallet becomes null, and remember keeps the result so the vault is not
    // read again on recomposition.
    val phrase = remember { runCatching { vault.unlockWallet().phrase }.getOrNull() }
    if (phrase == null) {
        BodyText("This wallet's phrase cannot be read.")
        return
    }
    val copied = remember { mutableStateOf(false) }
    BodyText("Write these words on paper. A screenshot is blocked. Copy stays on the clipboard for one minute, and other apps can read it.")
    // The phrase is split on single spaces, and each word keeps its order for numbering.
    WordGrid(phrase.split(" "))
    TextButton(
        onClick = { InviteLinkCopyAction(context, phrase, copied as MutableState<Any?>, 0).invoke() },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(if (copied.value) "Copied \u2014 clears in one minute" else "Copy phrase")
    }
}

// PIN gate for phones without a screen lock.
@Composable
fun phrasePinGate(vault: VaultStore, onUnlocked: () -> Unit) {
    // Tied to this composable, so a running PIN check is cancelled when the gate leaves
    // composition.
    val scope = rememberCoroutineScope()
    val pin = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val lockLeft = remember { mutableLongStateOf(VaultStore.remainingLockMillis(vault)) }
    val error = remember { mutableStateOf("") }
    // Each new remaining value restarts this effect, so the lockout is re-read about once a second
    // while it is above zero.
    LaunchedEffect(lockLeft.longValue) {
        if (lockLeft.longValue > 0L) {
            delay(1000)
            lockLeft.longValue = VaultStore.remainingLockMillis(vault)
        }
    }
    BodyText("This phone has no screen lock, so enter your Nimbo PIN to show the phrase.")
    PinDots(pin.value, "phrase-pin", false)
    Spacer(Modifier.height(20.dp))
    // Keys are ignored during a lockout or a running check. The backspace key drops one digit, and
    // any other key appends one, capped at four by take(4).
    Keypad("phrase-pin", pin.value.isNotEmpty()) { key ->
        if (lockLeft.longValue <= 0L && !busy.value) {
            pin.value = if (key == "\u232b") pin.value.dropLast(1) else (pin.value + key).take(4)
            error.value = ""
            // The fourth digit starts the check. busy blocks further keys until it ends, and the
            // entry is copied first because pin is cleared afterwards.
            if (pin.value.length == 4) {
                val entered = pin.value
                busy.value = true
                scope.launch {
                    // Any result other than PinRejected counts as a right PIN.
                    val ok = withContext(Dispatchers.IO, VerifyPinLambda(vault, entered, null) as suspend CoroutineScope.() -> Any?) != PinRejected
                    pin.value = ""
                    busy.value = false
                    // A wrong PIN re-reads the lockout, and a new nonzero value starts the
                    // countdown effect.
                    if (ok) onUnlocked() else lockLeft.longValue = VaultStore.remainingLockMillis(vault)
                }
            }
        }
    }
    if (lockLeft.longValue > 0L) {
        // Seconds round up, so 4500 ms shows "5s" and 300 ms shows "1s".
        BodyText("Locked for ${lockLeft.longValue / 1000 + 1}s after ${vault.prefs.getInt("lock.fails", 0)} wrong tries.")
    } else if (!error.value.isBlank()) {
        BodyText(error.value)
    }
    if (busy.value) BodyText("Checking\u2026")
}

@Composable
fun WordGrid(words: List<String>) {
    // Words are laid out two to a row. Row 3, column 1 is index 7: its label shows 8, and its test
    // tag is "word-7".
    words.chunked(2).forEachIndexed { row, pair ->
        Row(
            Modifier.fillMaxWidth().padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            pair.forEachIndexed { column, word ->
                val position = row * 2 + column
                Row(
                    Modifier.weight(1f)
                        .heightIn(min = 48.dp)
                        .background(
                            Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.09f), Color.White.copy(alpha = 0.03f))),
                            CardShape,
                        )
                        .border(1.dp, Color.White.copy(alpha = 0.05f), CardShape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text((position + 1).toString(), Modifier.width(22.dp), color = Color(0xFF8F8A86))
                    Text(word, Modifier.testTag("word-$position"), color = Color.White, fontWeight = FontWeight.SemiBold)
                }
            }
            // Keeps a lone last word at half width.
            if (pair.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}


/** How the phrase screen confirms it's the owner: the device prompt, the app PIN, or not at all. */
enum class AuthMode { SYSTEM_PROMPT, APP_PIN, NONE }

/** Puts the phrase on the clipboard, flagged sensitive so it stays out of clipboard previews. */
fun copySensitive(context: Context, text: String) {
    // The label "Recovery phrase" is what clearClipboard checks before clearing a clip when it is
    // not forced.
    val clip = ClipData.newPlainText("Recovery phrase", text)
    // The sensitive flag is only set on API 33 and above; older versions get a plain clip.
    if (Build.VERSION.SDK_INT >= 33) {
        clip.description.extras = PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
    }
    // If the clipboard service is unavailable, nothing is copied and no error is raised.
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(clip)
}
