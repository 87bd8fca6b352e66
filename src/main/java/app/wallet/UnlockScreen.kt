/*
 * Draws the unlock screen and runs the device's biometric or screen-lock prompt for it.
 * unlockScreen shows either a seedless passkey button or a four-digit PIN pad built from PinDots
 * and Keypad. The pad feeds digits into pin and, at four digits, hands them to pinVerify with a
 * fresh request number from session.lock.issued. authenticate first asks getLockStatus whether the
 * prompt can run: if not, handleAvailability settles the outcome from that status; otherwise a
 * BiometricPrompt with the shared authenticators reports through BiometricCallback.
 * pendingUnlockNotice carries one message into the next visit of the screen, which then clears it.
 */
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * Weak biometrics or the device PIN, pattern or password. The same value drives both the
 * availability checks and the prompt, so they agree on what counts.
 */
@JvmField
val authenticators: Int = BIOMETRIC_WEAK or DEVICE_CREDENTIAL

/**
 * Four boxes for a four-digit PIN. The box at index value.length, the next one to fill, gets the
 * Accent border, so a full PIN shows no border.
 */
@Composable
fun PinDots(value: String, tag: String, indented: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = if (indented) Arrangement.Start else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty Text holds an 88dp indent on the left.
        if (indented) Text("", Modifier.width(88.dp), color = Color(0xFFDDDDDD))
        // The test tag sits on the inner row of boxes, not on the outer row.
        Row(Modifier.testTag(tag), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            for (i in 0 until 4) {
                Box(
                    Modifier.size(44.dp)
                        .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                        .border(1.dp, if (value.length == i) Accent else Color.Transparent, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Boxes below value.length show a dot and never the digit itself.
                    if (value.length > i) Text("\u25cf", color = Color.White, fontSize = 18.sp)
                }
            }
        }
    }
}

@Composable
fun Keypad(
    tag: String,
    showBackspace: Boolean,
    extraKey: (@Composable RowScope.() -> Unit)? = null,
    onKey: (String) -> Unit,
) {
    val view = LocalView.current
    // Each key is tagged "$tag-$key" for tests.
    for (row in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"))) {
        Row(
            Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (key in row) {
                Box(
                    Modifier.weight(1f)
                        .height(80.dp)
                        .background(Color.White.copy(alpha = 0.06f), CardShape)
                        .testTag("$tag-$key")
                        .clickable {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            onKey(key)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(key, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // extraKey runs in the bottom row's RowScope. It fills one column only if it takes weight
        // 1f itself, as unlockScreen's key and spacer do.
        if (extraKey != null) {
            extraKey()
        } else {
            // Without an extra key, the spacer keeps "0" in the middle column.
            Spacer(Modifier.weight(1f))
        }
        for (key in listOf("0")) {
            Box(
                Modifier.weight(1f)
                    .height(80.dp)
                    .background(Color.White.copy(alpha = 0.06f), CardShape)
                    .testTag("$tag-$key")
                    .clickable {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onKey(key)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(key, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Medium)
            }
        }
        if (showBackspace) {
            Box(
                Modifier.weight(1f)
                    .height(80.dp)
                    .background(Color.White.copy(alpha = 0.06f), CardShape)
                    .testTag("$tag-\u232b")
                    .clickable {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onKey("\u232b")
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text("\u232b", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Medium)
            }
        } else {
            // The spacer keeps the bottom row at three columns, so the 0 key stays put when
            // backspace is hidden.
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Chooses the seedless passkey flow or the PIN pad. Either way it starts the device prompt on
 * entry and whenever an unlock is requested.
 */
@Composable
fun unlockScreen(session: Session, vault: VaultStore) {
    val context = LocalContext.current
    // The pending notice is shown once, then cleared so it does not show again on a later visit.
    val notice = remember { mutableStateOf(pendingUnlockNotice) }
    // A Unit key runs this once each time the screen enters composition.
    LaunchedEffect(Unit) { pendingUnlockNotice = "" }
    // Also true when only the device credential is set, since authenticators includes it.
    val biometrics = hasBiometrics(context)
    val view = LocalView.current
    // A context that is not a LifecycleOwner means the prompt never starts by itself.
    val owner = context as? LifecycleOwner
    // Runs when the screen is first shown as well as on each change to the counter.
    LaunchedEffect(session.unlockRequests.intValue) {
        // The prompt is started only while the activity is resumed; each change to unlockRequests
        // tries again.
        if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            authenticate(context, onSuccess = { session.unlock(vault) }, onError = { notice.value = it })
        }
    }
    Column(Modifier.fillMaxWidth()) {
        // The top gap is 22% of the screen height: 800 dp gives 176 dp.
        Spacer(Modifier.height((LocalConfiguration.current.screenHeightDp * 0.22f).dp))
        // The "seedless" preference, false when absent, selects the passkey flow over the PIN.
        if (vault.prefs.getBoolean("seedless", false)) {
            val scope = rememberCoroutineScope()
            ScreenTitle("Unlock with Google")
            BodyText(
                if (biometrics) "Confirm with your passkey or fingerprint to open this wallet."
                else "Confirm with your passkey to open this wallet."
            )
            Spacer(Modifier.height(18.dp))
            PrimaryButton(
                text = "Unlock",
                // The passkey check (PasskeyCheckAction) opens the wallet, or falls back to the
                // device prompt; its error shows as the notice.
                onClick = { scope.launch { PasskeyCheckAction(session, context, vault, notice) } },
                modifier = Modifier.testTag("seedless-unlock"),
            )
            if (!notice.value.isBlank()) BodyText(notice.value)
            // In seedless mode the PIN keypad is not composed.
            return
        }
        ScreenTitle("Enter PIN to unlock")
        val scope = rememberCoroutineScope()
        val pin = remember { mutableStateOf("") }
        val failures = remember { mutableIntStateOf(0) }
        val checking = remember { mutableStateOf(false) }
        // Read only when first composed; later values come from CountdownResetCoroutine.
        val lockLeft = remember { mutableLongStateOf(VaultStore.remainingLockMillis(vault)) }
        // Empty text means no error; null is shown the same way.
        val error = remember { mutableStateOf<String?>("") }
        val prompting = remember { mutableStateOf(false) }
        // This screen has no switch to turn fingerprint unlock on after the PIN.
        val enableBiometrics = remember { mutableStateOf(false) }
        LaunchedEffect(lockLeft.longValue) {
            // Failures are re-read from the "lock.fails" preference every time the lockout time
            // changes, so the count survives leaving the screen.
            failures.intValue = vault.prefs.getInt("lock.fails", 0)
            // Re-reads the lock until it is over, then clears the "Too many tries" text.
            CountdownResetCoroutine(vault, lockLeft, error).run()
        }
        // Not indented here; the dots follow pin as it is typed.
        PinDots(pin.value, "unlock", false)
        // The weighted spacer pushes the keypad to the bottom of the column.
        Spacer(Modifier.weight(1f))
        Keypad(
            "unlock",
            true,
            extraKey = {
                if (biometrics) {
                    // Takes one column like a digit key. It opens the same prompt as the automatic
                    // start, with onDeclined added.
                    Box(
                        Modifier.weight(1f)
                            .height(80.dp)
                            .background(Color.White.copy(alpha = 0.06f), CardShape)
                            .testTag("unlock-biometric")
                            .clickable {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                // PIN input is blocked while the prompt is open; onDeclined
                                // unblocks it, and a success unlocks the session.
                                prompting.value = true
                                authenticate(
                                    context,
                                    onSuccess = { session.unlock(vault) },
                                    onError = { notice.value = it },
                                    onDeclined = { prompting.value = false },
                                )
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("Fingerprint", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                } else {
                    Spacer(Modifier.weight(1f))
                }
            },
        ) { key ->
            if (lockLeft.longValue <= 0L && !checking.value && !prompting.value) {
                // Keys are ignored while locked out, while a check runs or while the prompt is
                // open. Backspace drops the last digit and does nothing on an empty PIN; a digit
                // is added and the PIN is capped at four, so "123" plus "4" gives "1234".
                pin.value = if (key == "\u232b") pin.value.dropLast(1) else (pin.value + key).take(4)
                // Any key press clears the last error text.
                error.value = ""
                if (pin.value.length == 4) {
                    // Copied before the launch, so later edits to pin cannot change what is
                    // checked.
                    val entered = pin.value
                    // Blocks further keys; pinVerify is handed this state along with the others it
                    // updates.
                    checking.value = true
                    session.started = true
                    // The check counts a wrong PIN toward the lockout, stores a rehash, and opens
                    // the wallet unless a stop made this request stale.
                    val request = session.lock.issued.incrementAndGet()
                    scope.launch {
                        pinVerify(scope, vault, session, request, entered, enableBiometrics, pin, failures, lockLeft, error, checking)
                    }
                }
            }
        }
        // The lockout text takes priority over any error text.
        if (lockLeft.longValue > 0L) {
            // The remaining time is rounded up, so 1 ms to 999 ms shows as "1s".
            BodyText("Locked for ${lockLeft.longValue / 1000 + 1}s after ${failures.intValue} wrong tries.")
        } else if (!error.value.isNullOrBlank()) {
            BodyText(error.value.orEmpty())
        }
        // Shown together with the lockout or error line, not in place of it.
        if (checking.value) BodyText("Checking\u2026")
        if (!notice.value.isBlank()) BodyText(notice.value)
    }
}

/**
 * Shows the system prompt for the shared authenticators, or settles at once when it cannot. On
 * each early exit here onDeclined runs and onSuccess does not; the prompt's own outcomes go to
 * BiometricCallback.
 */
fun authenticate(
    context: Context,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
    title: String = "Unlock Nimbo",
    allowWithoutLock: Boolean = false,
    onDeclined: () -> Unit = {},
) {
    val activity = context as? FragmentActivity
    // Without a FragmentActivity the prompt cannot be shown, so the call fails at once and reports
    // both the error and the decline.
    if (activity == null) {
        onError("Unlock is unavailable here.")
        onDeclined()
        return
    }
    // Checked just before showing the prompt, so a screen lock removed since the screen was drawn
    // is noticed.
    val status = getLockStatus(context)
    // When the prompt cannot run, the outcome comes from the availability status alone, and no
    // prompt is shown.
    if (status != null) {
        handleAvailability(
            allowWithoutLock, onSuccess, onError, onDeclined, status,
            if (status == LockAvailability.NO_SCREEN_LOCK) "A screen lock is not set up on this phone."
            else "Unlocking is not available on this phone right now.",
        )
        return
    }
    // The main-thread executor of the given context.
    val executor = ContextCompat.getMainExecutor(context)
    // The prompt's outcomes go through handleAvailability (BiometricCallback, the code's own callback).
    val callback = BiometricCallback(allowWithoutLock, onDeclined, onError, onSuccess)
    // The callback runs on the main executor, so the onSuccess and onError handlers may update
    // Compose state directly.
    val prompt = BiometricPrompt(activity, executor, callback)
    // No negative button text is set; with DEVICE_CREDENTIAL allowed, the prompt offers the device
    // credential instead.
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setAllowedAuthenticators(authenticators)
        .build()
    // Returns at once; the outcome arrives later through the callback.
    prompt.authenticate(info)
}

/**
 * Settles an outcome without a prompt. Exactly one of onSuccess or onDeclined runs, and when a
 * message is given, onError runs before onDeclined.
 */
fun handleAvailability(
    allowWithoutLock: Boolean,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
    onDeclined: () -> Unit,
    status: LockAvailability,
    fallbackError: String?,
) {
    // AVAILABLE always passes, NO_SCREEN_LOCK passes only when allowWithoutLock is set, and
    // DECLINED never passes.
    val canUse = when (status) {
        LockAvailability.AVAILABLE -> true
        LockAvailability.NO_SCREEN_LOCK -> allowWithoutLock
        LockAvailability.DECLINED -> false
    }
    if (canUse) {
        onSuccess()
        return
    }
    // A null fallbackError means onError is skipped, but onDeclined still runs.
    fallbackError?.let(onError)
    onDeclined()
}

/**
 * Uses the same authenticators as the prompt, so a null result means authenticate will go on to
 * show it.
 */
fun getLockStatus(context: Context): LockAvailability? {
    val biometricManager = BiometricManager.from(context)
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    val canAuthenticate = biometricManager.canAuthenticate(authenticators)
    // Without a keyguard service the device counts as secure.
    val secure = keyguardManager?.isDeviceSecure ?: true
    return when {
        // A null result means the prompt can run; a non-null status is the reason it cannot.
        canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS -> null
        // An unsecured device is reported as NO_SCREEN_LOCK only when the prompt also refuses to
        // run; any other refusal counts as DECLINED.
        !secure -> LockAvailability.NO_SCREEN_LOCK
        else -> LockAvailability.DECLINED
    }
}

/** A notice for the next Unlock screen, shown once (e.g. why the wallet was locked). */
var pendingUnlockNotice: String = ""

/** Whether the phone can confirm with a fingerprint or its screen lock. */
fun hasBiometrics(context: Context): Boolean =
    BiometricManager.from(context).canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS

/** Why the device prompt cannot run; AVAILABLE when it can. */
enum class LockAvailability { AVAILABLE, NO_SCREEN_LOCK, DECLINED }
