package app.wallet

import android.app.KeyguardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@JvmField
val validWordCounts: Set<Int> = setOf(12, 15, 18, 21, 24)

@Composable
fun confirmPhraseScreen(session: Session, vault: VaultStore) {
    SecureWindow()
    SessionEffects(session)
    // Blank items are filtered out, so extra spaces never count as words in the word-count check.
    val words = normalizePhrase(session.phrase()).split(" ").filterTo(ArrayList()) { !it.isBlank() }
    // Positions of the words that have to be typed back.
    val blanks = listOf(1, 6, 9, 11)
    // There is one typed slot for each entry in blanks, and slot i holds the answer for word
    // position blanks[i].
    val typed = remember { mutableStateOf(List(4) { "" }) }
    OnBack { session.back() }
    ScreenTitle("Confirm Secret Recovery Phrase", fontSize = 24.sp)
    if (!session.isImport()) ProgressSteps(3)
    if (session.isImport()) {
        val clipboard = LocalClipboardManager.current
        val error = remember { mutableStateOf("") }
        val duplicate = remember { mutableStateOf<DuplicatePhrase?>(null) }
        BodyText("Type the 12 words, separated by spaces.")
        OutlinedTextField(
            value = session.phrase(),
            onValueChange = {
                session.setPhrase(it)
                duplicate.value = null
            },
            modifier = Modifier.fillMaxWidth().testTag("restore"),
            trailingIcon = {
                IconButton(onClick = {
                    clipboard.getText()?.let { session.setPhrase(it.text) }
                    duplicate.value = null
                }) {
                    Icon(painterResource(2131230876), "Paste word")
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            colors = textFieldColors(),
        )
        Text(
            "A 25th word (passphrase) is not supported.",
            Modifier.fillMaxWidth().padding(top = 6.dp).testTag("import-passphrase-note"),
            color = NoteColor,
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(12.dp))
        if (!error.value.isBlank()) BodyText(error.value)
        val pending = duplicate.value
        if (pending != null) {
            DuplicatePhraseDialog(
                walletNumber = pending.walletNumber,
                onOpenExisting = { session.openExisting(vault, pending) { error.value = it } },
                // No further wallet can be added once ten exist.
                onAddAnyway = if (vault.wallets().size >= 10) null else {
                    { session.addAnyway(vault, pending) { error.value = it } }
                },
            )
            // While the duplicate dialog is open, the Continue button is not composed.
            return
        }
        PrimaryCta(
            text = "Continue",
            onClick = {
                session.importPhrase(vault, onDuplicate = { duplicate.value = it }, onError = { error.value = it })
            },
            modifier = Modifier.testTag("confirm-next"),
            enabled = words.size in validWordCounts,
        )
        return
    }
    BodyText("Enter the missing words to confirm your Secret Recovery Phrase")
    // The grid and the blank positions assume a 12-word phrase; any other length leaves Continue
    // disabled.
    if (words.size == 12) {
        WordInputGrid(words, blanks, typed.value) { index, word ->
            typed.value = typed.value.toMutableList().also { it[index] = word }
        }
    }
    val allMatch = words.size == 12 &&
        blanks.indices.all { typed.value[it].equals(words[blanks[it]], ignoreCase = true) }
    val message = remember { mutableStateOf("") }
    Spacer(Modifier.height(16.dp))
    if (!message.value.isBlank()) BodyText(message.value)
    PrimaryCta(
        text = "Continue",
        onClick = { session.confirmBackup(vault, words) { message.value = it } },
        modifier = Modifier.testTag("confirm-next"),
        enabled = allMatch,
    )
}

@Composable
fun WordInputGrid(words: ArrayList<String>, blanks: List<Int>, typed: List<String>, onChange: (Int, String) -> Unit) {
    words.chunked(2).forEachIndexed { row, pair ->
        Row(
            Modifier.fillMaxWidth().padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            pair.forEachIndexed { column, word ->
                val position = row * 2 + column
                // A value of -1 means this position is shown as text; otherwise it is the index
                // into typed for this position.
                val blank = blanks.indexOf(position)
                Row(
                    Modifier.weight(1f)
                        .heightIn(min = 48.dp)
                        .background(
                            app.analytics.B_2.c(listOf(Color.White.copy(alpha = 0.09f), Color.White.copy(alpha = 0.03f))),
                            CardShape,
                        )
                        .border(1.dp, Color.White.copy(alpha = 0.05f), CardShape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Positions are shown starting from 1, so position 0 is labelled "1".
                    Text((position + 1).toString(), Modifier.width(22.dp), color = Color(0xFF8F8A86))
                    if (blank >= 0) {
                        val clipboard = LocalClipboardManager.current
                        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            BasicTextField(
                                value = typed[blank],
                                onValueChange = { onChange(blank, it) },
                                modifier = Modifier.fillMaxWidth().testTag("blank-$blank"),
                                textStyle = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = O0.t_2.i0),
                                singleLine = true,
                                cursorBrush = SolidColor(Color.White),
                            )
                            // Offer a paste shortcut while the field is still empty.
                            if (typed[blank].isBlank() && clipboard.hasText()) {
                                Image(
                                    painterResource(2131230876),
                                    "Paste word",
                                    Modifier.align(Alignment.CenterEnd)
                                        .size(16.dp)
                                        .clickable {
                                            // The pasted text is trimmed, so a copied word with
                                            // surrounding whitespace still matches.
                                            clipboard.getText()?.let { onChange(blank, it.text.trim()) }
                                        },
                                    colorFilter = ColorFilter.tint(IconTint),
                                )
                            }
                        }
                    } else {
                        Text(word, color = Color.White, fontWeight = O0.t_2.i0)
                    }
                }
            }
        }
    }
}

@Composable
fun pinSetupScreen(session: Session, vault: VaultStore) {
    SessionEffects(session)
    val context = LocalContext.current
    val step = remember { mutableStateOf("enter") }
    val firstPin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val pending = remember { mutableStateOf<String?>(null) }
    val finish = { session.finishPinSetup(context, pending.value) }
    ScreenScaffold {
        PinSetupContent(finish, session, vault, context, step, firstPin, pending, error)
    }
}

@Composable
fun backupPhraseScreen(session: Session, vault: VaultStore) {
    SecureWindow()
    SessionEffects(session)
    val context = LocalContext.current
    val copied = remember { mutableStateOf(false) }
    // Before the wallet is ready, the words are shown at once; after that they stay hidden until
    // revealed.
    val revealed = remember { mutableStateOf(!session.isWalletReady()) }
    val addsWallet = setupKind(session.seedGenerated.value, vault.hasWallet(), session.isImport()) == SetupKind.MoreGenerated
    val finish = { session.finishBackup(addsWallet) }
    OnBack { session.back() }
    ScreenTitle("Back up your recovery phrase", fontSize = 21.sp)
    if (!session.isWalletReady()) ProgressSteps(1)
    BodyText(
        if (session.isWalletReady()) {
            "Your wallet is ready. The phrase stays on this phone \u2014 reveal it now, or any time from Profile \u2192 Recovery phrase."
        } else {
            "Write these words on paper. A screenshot is blocked. Copy stays on the clipboard for one minute, and other apps can read it."
        }
    )
    if (addsWallet) BodyText("The wallet is added when you confirm these words.")
    if (!revealed.value) {
        Spacer(Modifier.height(16.dp))
        PrimaryCta(text = "Reveal phrase", onClick = { revealed.value = true }, modifier = Modifier.testTag("seed-reveal"))
        Spacer(Modifier.height(8.dp))
        SecondaryButton(text = "Done", onClick = { finish() }, modifier = Modifier.testTag("seed-done-early"))
        return
    }
    // The words come straight from session.phrase() split on single spaces.
    WordGrid(session.phrase().split(" "))
    Spacer(Modifier.height(10.dp))
    SecondaryButton(
        text = if (copied.value) "Copied \u2014 clears in one minute" else "Copy phrase",
        onClick = {
            copySensitive(context, session.phrase())
            copied.value = true
        },
        modifier = Modifier.testTag("seed-copy"),
    )
    Spacer(Modifier.height(14.dp))
    PrimaryCta(
        text = if (session.isWalletReady()) "Done" else "Continue",
        onClick = finish,
        modifier = Modifier.testTag("seed-next"),
    )
}

@Composable
fun ProgressSteps(current: Int) {
    val steps = listOf("About recovery phrase", "Create Password", "Confirm Secret Recovery Phrase")
    Row(Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalAlignment = Alignment.Top) {
        steps.forEachIndexed { index, label ->
            if (index > 0) {
                Box(
                    Modifier.padding(top = 13.dp)
                        .height(2.dp)
                        .weight(0.35f)
                        .background(if (index < current) Accent else Color(0xFF3A342F))
                )
            }
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                val step = index + 1
                // Steps are numbered from 1, so ProgressSteps(3) marks steps 1 and 2 as done.
                val isCurrent = step == current
                val isDone = step < current
                Box(
                    Modifier.size(28.dp)
                        .background(if (isCurrent) Accent else Color.Transparent, CircleShape)
                        .border(1.5.dp, if (!isCurrent && !isDone) Color(0xFF5C564F) else Accent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        step.toString(),
                        color = if (isCurrent) Color.White else Color(0xFF8D8884),
                        fontSize = 13.sp,
                        fontWeight = O0.t_2.i0,
                    )
                }
                Text(
                    label,
                    color = if (isCurrent) Accent else Color(0xFF8D8884),
                    fontSize = 11.sp,
                    fontWeight = O0.t_2.i0,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun lockScreen(session: Session, vault: VaultStore) {
    ScreenScaffold {
        unlockScreen(session, vault)
    }
}

fun refreshInBackground(session: Session, vault: VaultStore) {
    if (session.refreshDisabled) return
    // Each refresh gets a new, higher generation number, so refreshWallet can tell a newer refresh
    // from an older one.
    val generation = (session.refresh.generation as AtomicInteger).incrementAndGet()
    applicationScope.launch { refreshWallet(vault, session, generation) }
}
