/*
 * Builds the data-deletion UI: a settings entry, a deletion screen that picks one of four layouts,
 * a recovery view for interrupted runs, and helpers that draw steps, notes and confirmation
 * fields. DeleteDataContent reads StartupState.current() on every composition, and values
 * remembered with that progress as key are recomputed whenever it changes. The typed confirmation
 * word and the approval code live in remembered state. Each action goes through StartupState
 * together with one remembered SingleFlight. bindBusy and bindBusyNoContext check
 * StartupState.isBusy, so a new piece of work starts only when none is running.
 */
@file:JvmName("DeleteDataScreen")

package app.wallet

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.labels.StepLabels
import app.swap.DeletionProgress
import app.swap.DeletionStatus
import app.swap.PhoneErasureState
import app.swap.ServerDeletionState
import app.swap.SwapStep
import codec.Codec
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

val DeleteScreenFlags: Int = 0

/** Colour of a finished step. */
val OkColor = Color(0xFF4ADE80)

/** Colour of a failed step and of the deletion notice. */
val FailColor = Color(0xFFF87171)

/** Colour of secondary text: explanations, pending steps, small links. */
val DimColor = ColorRoles.Secondary

/** Colour of the warnings to read before erasing. */
val CautionColor = Color(0xFFFBBF24)

/** Rounded, faintly outlined panel that holds a group of rows. */
@Composable
fun Card(content: @Composable () -> Unit) {
    // The same shape goes to both background and border, so the outline follows the filled corners
    // exactly.
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.05f), shape)
            .border(1.dp, Color.White.copy(alpha = 0.08f), shape)
            .padding(18.dp),
    ) {
        content()
    }
}

/**
 * Guided data deletion. Which part is shown follows the current deletion progress and
 * whether an earlier request is still recorded for this installation.
 */
@Composable
fun DeleteDataContent(
    session: Session,
    vault: VaultStore,
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Read on every recomposition; the remember calls below use it as their key, so they re-run
    // only when the progress object changes.
    val progress = StartupState.current()
    // A non-null receipt means an earlier deletion request is still recorded for this
    // installation, which selects the unfinished-request layout below.
    val pending = remember(progress) { StartupState.readReceipt(context) }
    val hasPhrase = remember(progress) { vault.hasPhrase() }
    // A failure while listing wallets counts as zero wallets rather than breaking the screen.
    val walletCount = remember(progress) { runCatching { vault.listWallets().size }.getOrDefault(0) }
    // If reading the indexes fails, every wallet is assumed to have its own phrase; for example,
    // three wallets then give phraseCount 3, and showPhraseHint reports three different phrases.
    val phraseCount = remember(progress) { runCatching { countSequential(vault.getWalletIndexes()) }.getOrDefault(walletCount) }
    // Not keyed on progress, so this is read once while the screen stays in composition.
    val isSeedless = remember { vault.prefs.getBoolean("seedless", false) }
    var typed by remember { mutableStateOf("") }
    var approvalCode by remember { mutableStateOf("") }
    var approving by remember { mutableStateOf(false) }
    // One instance is shared by every action lambda on this screen, so retries and the first start
    // all go through the same single-run gate.
    val entry = remember { SingleFlight() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, ClearIdleLambda(2, null) as suspend CoroutineScope.() -> Unit)
    // True when the receipt says the server part finished, or when the live progress is settled;
    // it controls both back paths below.
    val serverDone = pending?.stage == DeletionStatus.SERVER_DONE || progress.isSettled()
    // Intercepts system back only when serverDone is true; otherwise back falls through to the
    // default handling.
    BackHandler(serverDone) { session.onBackDuringDeletion(progress) }
    AppUi.ScreenHeader("Delete my data", onBack = { session.leaveDeletion(serverDone, vault, progress) })
    val started = progress.server != ServerDeletionState.NOT_STARTED
    val typedOk = isDeleteTyped(typed)
    // Order decides the layout. A running step wins over everything, so a recorded receipt plus a
    // busy run shows only the spinner. A started run wins over the receipt, and the fresh form
    // appears only when there is neither.
    when {
        progress.isBusy() -> StatusSection(progress)
        started ->
            ManualDeletionView(
                progress = progress,
                hasServerRecord = pending != null,
                typedOk = typedOk,
                typed = typed,
                onTyped = { typed = it },
                openPasswordManager = { uriHandler.openUri("https://passwords.google.com") },
                retry = { StartupState.retry(context, session, vault, entry) },
                retryConfirmed = { StartupState.retryConfirmed(context, session, vault, entry) },
                retryLocal = { StartupState.retryLocal(context, session, vault, entry) },
                erasePhoneOnly = { StartupState.erasePhoneOnly(context, session, vault, entry) },
                startOver = {
                    typed = ""
                    StartupState.clearIfIdle()
                },
                closeApp = { StartupState.closeApp(context) },
            )
        // Reached when nothing has started in this progress but an earlier request is recorded,
        // for example after the app was closed mid-deletion.
        pending != null -> {
            val status = pending.stage
            DeleteNotice(progress)
            headline(
                if (status == DeletionStatus.SERVER_DONE) "Tallo servers are done" else "A deletion request is unfinished",
                if (status == DeletionStatus.SERVER_DONE) {
                    "Everything Tallo held for this installation was deleted. This phone still has to be erased."
                } else {
                    "It was confirmed earlier. Continuing asks Tallo servers where it stands and finishes it. It never deletes twice."
                },
            )
            // Uses the same condition as mustType below: only a recorded, not yet server-finished
            // request combined with a phrase on the phone gets the warning.
            val walletWarning = if (hasPhrase && status == DeletionStatus.REQUESTED) {
                "A wallet is on this phone, and finishing this request erases it too, with its recovery phrase - also a wallet created after the request was made. Show the phrase first if you need it."
            } else {
                ""
            }
            if (walletWarning.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Text(walletWarning, color = CautionColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
            // Finishing a request erases the wallet too, so that case asks for DELETE again.
            val mustType = hasPhrase && status == DeletionStatus.REQUESTED
            if (mustType) {
                Spacer(Modifier.height(8.dp))
                confirmField(typed) { typed = it }
            }
            Spacer(Modifier.height(12.dp))
            // Stays enabled whenever mustType is false; when it is true, the button unlocks only
            // once DELETE has been typed. mustType is also passed to continueDeletion.
            PrimaryButton(
                if (status == DeletionStatus.SERVER_DONE) "Finish erasing this phone" else "Continue deleting data",
                Modifier.testTag("delete-continue"),
                enabled = !mustType || typedOk,
                onClick = { StartupState.continueDeletion(context, session, vault, entry, mustType) },
            )
            if (hasPhrase) showPhraseHint(session, walletCount, phraseCount)
        }
        else -> {
            // Fresh start: no run has begun and no receipt is recorded.
            DeleteNotice(progress)
            IntroText("Delete what Tallo holds about this installation, then erase this phone.")
            Card {
                TextButton(onClick = { uriHandler.openUri("https://tallo.example/privacy") }) {
                    Text("Privacy policy")
                }
            }
            // The approval-code field appears only after the toggle below is used. Its text stays
            // in approvalCode while the field is hidden.
            if (approving) {
                Spacer(Modifier.height(12.dp))
                Card {
                    OutlinedTextField(
                        value = approvalCode,
                        onValueChange = { approvalCode = it },
                        modifier = Modifier.fillMaxWidth().testTag("delete-code"),
                        singleLine = true,
                        colors = fieldColors(),
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // Passkey wallets get a warning about the password-manager backup; others get the
            // recovery-phrase warning.
            Text(
                if (isSeedless) {
                    "This cannot be undone. This wallet opens with a passkey, and the backup in Google Password Manager is the only way back to your funds unless you wrote the recovery phrase down. If you remove that backup too, the funds are gone for good."
                } else {
                    "This cannot be undone. Without your recovery phrase you cannot get your funds back. Make sure you have it before you continue."
                },
                color = CautionColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (hasPhrase) showPhraseHint(session, walletCount, phraseCount)
            // The fresh form always requires the word, whether or not a phrase exists.
            confirmField(typed) { typed = it }
            // With an approval code, the code has to parse before the button unlocks.
            val canConfirm = typedOk && (!approving || Codec.normalizeCode(approvalCode) != null)
            Spacer(Modifier.height(12.dp))
            // The code is normalised again at click time. When not approving, null is passed, so
            // any text left in the hidden field is never sent.
            PrimaryButton(
                if (approving) "Approve and delete" else "Delete my data",
                Modifier.testTag("delete-confirm"),
                enabled = canConfirm,
                onClick = {
                    StartupState.start(context, session, vault, entry, if (approving) Codec.normalizeCode(approvalCode) else null)
                },
            )
            // Toggling does not clear approvalCode, so switching back on shows the earlier text
            // again.
            TextButton(
                onClick = { approving = !approving },
                modifier = Modifier.fillMaxWidth().testTag("delete-approve-toggle"),
            ) {
                Text(if (approving) "Cancel approval" else "I have an approval code", color = DimColor)
            }
        }
    }
}

/** Runs the phone-side work with [context] unless [StartupState.isBusy] says one already runs. */
fun SingleFlight.bindBusy(
    context: Context,
    onDone: () -> Unit,
) {
    // The same busy flag guards this and bindBusyNoContext, so phone erasure and server finishing
    // never start while the other runs.
    // The device prompt (OrderHistoryAction mode 0) confirms the erasure; declining it frees the slot.
    tryRun(StartupState::isBusy, { run, release ->
        authenticate(context, { run() }, { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }, "Delete my data", true, { release() })
    }, { onDone() })
}

/** Like [bindBusy], for work that needs no context. */
fun SingleFlight.bindBusyNoContext(onDone: () -> Unit) {
    // No device prompt here: the work runs at once, and the release callback passed by tryRun is
    // not used.
    tryRun(StartupState::isBusy, { run, _ -> run() }, { onDone() })
}

/** The current summary in the warning colour; nothing when it is blank. */
@Composable
fun DeleteNotice(progress: DeletionProgress) {
    // A blank summary means there is nothing to warn about, so the function returns before adding
    // any element.
    val notice = StepLabels.summary(progress)
    if (notice.isBlank()) return
    Text(
        notice,
        Modifier.padding(bottom = 12.dp).testTag("delete-notice"),
        color = FailColor,
        fontSize = 14.sp,
    )
}

/**
 * Recovery view for a run that has started: progress, explanation, receipt notes and steps, then a
 * button set chosen by the server and phone states, with Start over offered in most unsettled
 * states.
 */
@Composable
fun ManualDeletionView(
    progress: DeletionProgress,
    hasServerRecord: Boolean,
    typedOk: Boolean,
    typed: String,
    onTyped: (String) -> Unit,
    openPasswordManager: () -> Unit,
    retry: () -> Unit,
    retryConfirmed: () -> Unit,
    retryLocal: () -> Unit,
    erasePhoneOnly: () -> Unit,
    startOver: () -> Unit,
    closeApp: () -> Unit,
) {
    val localState = progress.local
    val serverState = progress.server
    ProgressCard(progress)
    Text(
        StepLabels.summary(progress),
        Modifier.padding(top = 12.dp).testTag("delete-explanation"),
        color = DimColor,
        fontSize = 14.sp,
    )
    // Notes that are not strings are dropped, and a missing view gives an empty list.
    val notes = progress.view?.notes?.filterIsInstance<String>() ?: emptyList()
    // noteText returns null for unknown notes, so only recognised notes become bullet lines.
    notes.mapNotNull { noteText(it) }.forEach { line ->
        Text("\u2022 $line", Modifier.padding(top = 6.dp), color = DimColor, fontSize = 13.sp)
    }
    StepList(progress)
    Spacer(Modifier.height(14.dp))
    // The first matching branch wins, so a complete run always shows Close app even if a later
    // branch would also match.
    when {
        progress.isComplete() -> {
            PrimaryButton("Close app", Modifier.testTag("delete-close"), onClick = { closeApp() })
            Spacer(Modifier.height(8.dp))
            SecondaryButton("Open Google Password Manager", Modifier.testTag("delete-google"), onClick = { openPasswordManager() })
        }
        // The server part finished but phone erasure did not; retrying only the local part avoids
        // asking the server again.
        serverState == ServerDeletionState.DONE && localState == PhoneErasureState.INCOMPLETE -> {
            PrimaryButton("Try the rest again", Modifier.testTag("delete-retry-local"), onClick = { retryLocal() })
            Spacer(Modifier.height(8.dp))
            SecondaryButton("Clear all app data and close", Modifier.testTag("delete-close"), onClick = { closeApp() })
        }
        // A REFUSED server state counts as retryable only with the code "rate_limited"; other
        // refusal codes fall through to the empty branch and show no action button.
        serverState == ServerDeletionState.INCOMPLETE ||
            serverState == ServerDeletionState.UNREACHABLE ||
            (serverState == ServerDeletionState.REFUSED && progress.code == "rate_limited") -> {
            // With a recorded request, retrying needs no new confirmation. Without one, a fresh
            // request would be sent, so DELETE must be typed first.
            if (hasServerRecord) {
                PrimaryButton("Try again", Modifier.testTag("delete-retry"), onClick = { retry() })
            } else {
                confirmField(typed, onTyped)
                Spacer(Modifier.height(12.dp))
                PrimaryButton("Try again", Modifier.testTag("delete-retry"), enabled = typedOk, onClick = { retryConfirmed() })
            }
        }
        // The server did not recognise this installation, so the only offer is erasing the phone,
        // gated by the typed word.
        serverState == ServerDeletionState.NOT_RECOGNISED -> {
            confirmField(typed, onTyped)
            Spacer(Modifier.height(12.dp))
            SecondaryButton("Erase this phone only", Modifier.testTag("delete-phone-only"), enabled = typedOk, onClick = { erasePhoneOnly() })
        }
        // Server deletion was skipped and the phone is already erased, so this offers the same
        // exits as a complete run.
        serverState == ServerDeletionState.SKIPPED && localState == PhoneErasureState.DONE -> {
            PrimaryButton("Close app", Modifier.testTag("delete-close"), onClick = { closeApp() })
            Spacer(Modifier.height(8.dp))
            SecondaryButton("Open Google Password Manager", Modifier.testTag("delete-google"), onClick = { openPasswordManager() })
        }
        else -> {}
    }
    // Start over is hidden once progress is settled, and also in the server-done, phone-incomplete
    // case; for example, server DONE with local INCOMPLETE shows no Start over.
    if (!progress.isSettled() && (serverState != ServerDeletionState.DONE || localState != PhoneErasureState.INCOMPLETE)) {
        TextButton(
            onClick = startOver,
            modifier = Modifier.fillMaxWidth().testTag("delete-start-over"),
        ) {
            Text("Start over", color = DimColor)
        }
    }
}

/** The two settings rows: privacy policy and the way into deletion. */
@Composable
fun DeleteDataEntry(session: Session) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Remembered without a key, so the row labels reflect the receipt as it was when this entry
    // was composed and do not update while it stays on screen.
    val hasPendingRequest = remember { StartupState.readReceipt(context) != null }
    AppUi.SettingsRow(
        2131230863,
        "Privacy policy",
        "tallo.example/privacy",
        onClick = { uriHandler.openUri("https://tallo.example/privacy") },
    )
    AppUi.SettingsRow(
        2131230884,
        if (hasPendingRequest) "Continue deleting data" else "Delete my data",
        if (hasPendingRequest) "A deletion request is unfinished" else "Tallo servers and this phone",
        onClick = { session.openDeleteData() },
    )
}

/**
 * Bold title followed by dimmed body text; the bottom padding separates it from whatever follows.
 */
@Composable
fun headline(
    title: String,
    body: String,
) {
    Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Text(body, Modifier.padding(top = 2.dp, bottom = 10.dp), color = DimColor, fontSize = 14.sp)
}

/** Offers the recovery phrase before anything is erased, with a note when several wallets exist. */
@Composable
fun showPhraseHint(
    session: Session,
    walletCount: Int,
    phraseCount: Int,
) {
    Spacer(Modifier.height(8.dp))
    SecondaryButton("Show my recovery phrase first", Modifier.testTag("delete-show-phrase"), onClick = { session.openRecoveryPhrase() })
    // Cases: one wallet or none adds no caveat. phraseCount 1 means all wallets share one phrase.
    // More than one names the count. Zero, for example indexes [2, 3], gives the generic text with
    // no phrase count.
    val caveat = when {
        walletCount <= 1 -> ""
        phraseCount == 1 ->
            "This phone holds $walletCount wallets on one recovery phrase, and the phrase screen shows it. Deleting erases all of them."
        phraseCount > 1 ->
            "This phone holds $walletCount wallets on $phraseCount different recovery phrases. The phrase screen shows the one that is open; open the others from Wallets to see theirs. Deleting erases all of them."
        else ->
            "This phone holds $walletCount wallets. The phrase screen shows the recovery phrase of the one that is open; open the others from Wallets to see theirs. Deleting erases all of them."
    }
    if (caveat.isNotEmpty()) {
        Text(
            caveat,
            Modifier.padding(top = 6.dp).testTag("delete-phrase-more"),
            color = DimColor,
            fontSize = 13.sp,
        )
    }
    Spacer(Modifier.height(4.dp))
}

/**
 * The left label takes all spare width, which pushes the right value to the end of the row. The
 * test tag is on the value.
 */
@Composable
fun labeledRow(
    left: String,
    right: String,
    color: Color,
    tag: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(left, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.SemiBold)
        Text(right, Modifier.testTag(tag), color = color, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Same layout as labeledRow but smaller and dimmed, with no test tag; used for each step line.
 */
@Composable
fun statusRow(
    label: String,
    value: String,
    color: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), color = DimColor, fontSize = 13.sp)
        Text(value, color = color, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/** Server steps from the receipt, then the phone's own steps; nothing when both are empty. */
@Composable
fun StepList(progress: DeletionProgress) {
    // Phone-side steps come straight from progress, while server steps come from the receipt view
    // and may be absent.
    val localSteps = progress.localSteps
    val steps = progress.view?.steps?.filterIsInstance<SwapStep>() ?: emptyList()
    // Returns before adding the column, so an empty list leaves no top padding behind.
    if (steps.isEmpty() && localSteps.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(top = 14.dp)) {
        steps.forEach { step ->
            val (icon, color) = when {
                step.isTerminal -> "\u2713" to OkColor
                step.status == "failed" -> "\u2715" to FailColor
                else -> "\u2026" to DimColor
            }
            statusRow(StepLabels.label(step.stepId), icon, color)
        }
        // Phone-side steps have only ok or not ok; none of them shows a pending mark.
        localSteps.forEach { step ->
            statusRow(
                StepLabels.localLabel(step.id),
                if (step.ok) "\u2713" else "\u2715",
                if (step.ok) OkColor else FailColor,
            )
        }
    }
}

/**
 * Only the title from StepLabels goes into the card; the summary is drawn outside it by callers.
 */
@Composable
fun ProgressCard(progress: DeletionProgress) {
    Card {
        Text(StepLabels.title(progress), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Input is forced to upper case, with autocorrect off and a password keyboard. No visual
 * transformation is set, so the typed word stays readable.
 */
@Composable
fun confirmField(
    typed: String,
    onTyped: (String) -> Unit,
) {
    FieldLabel("Type DELETE to confirm")
    OutlinedTextField(
        value = typed,
        onValueChange = { onTyped(it) },
        modifier = Modifier.fillMaxWidth().testTag("delete-word"),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Password,
        ),
        singleLine = true,
        colors = fieldColors(),
    )
}

/** Shown while a deletion step runs. */
@Composable
fun StatusSection(progress: DeletionProgress) {
    // Centring applies only to the spinner; the card, summary and steps below use the caller's
    // alignment.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spinner()
        Spacer(Modifier.height(12.dp))
    }
    ProgressCard(progress)
    Text(
        StepLabels.summary(progress),
        Modifier.padding(top = 12.dp).testTag("delete-explanation"),
        color = DimColor,
        fontSize = 14.sp,
    )
    StepList(progress)
}

/** Upper-cases the first character. */
fun capitalize(text: String): String {
    // An empty string is returned unchanged. Locale.ROOT keeps the result independent of the
    // device language, and a character whose upper case is longer, such as "ß" becoming "SS",
    // makes the result longer than the input.
    var result = text
    if (result.length > 0) {
        result = result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
    }
    return result
}

/**
 * Surrounding spaces are trimmed and case is ignored, so " delete" passes but "DELETE." does not.
 */
private fun isDeleteTyped(typed: String): Boolean = typed.trim().equals("DELETE", ignoreCase = true)

/** How many recovery phrases the wallets hold: a wallet numbered with its own position starts a phrase. */
private fun countSequential(numbers: List<Int>): Int = numbers.withIndex().count { it.value == it.index + 1 }

/** Readable text for a receipt note; unknown notes are left out. */
private fun noteText(note: String): String? = when (note) {
    "wallets_still_held_by_other_installs" ->
        "A wallet that another installation also follows was only unlinked from this one; its records belong to that installation too."
    "abandoned" ->
        "Tallo stopped retrying this request after repeated failures."
    "other_addresses_not_erased" ->
        "An address of this wallet that another wallet or installation is also linked to was left in place; its records belong to them too."
    "provider_watchlist_unreachable" ->
        "The address watch registrations at the data provider could not be removed yet."
    "telegram_copies_unrecallable" ->
        "Copies of support messages in Telegram could not be recalled. They follow Telegram's own retention."
    else -> null
}

// Java-callable labeledRow/statusRow (the colour as Color's packed long) for the restart
// lambdas DispatchLambda3 and StatusRowLambda; Color-taking functions have mangled JVM names.
@Composable
fun labeledRow(left: String, right: String, color: Long, tag: String) = labeledRow(left, right, Color(color.toULong()), tag)

/**
 * The Long is reinterpreted as Color's packed ULong value, not as an ARGB integer, so callers must
 * pass a value taken from an existing Color.
 */
@Composable
fun statusRow(label: String, value: String, color: Long) = statusRow(label, value, Color(color.toULong()))
