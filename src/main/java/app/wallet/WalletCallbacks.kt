/*
 * Packs three zero-argument callbacks into one function object, and the public constructor used
 * decides the private kind. The Context and SingleFlight constructor gives kind 0, the View
 * constructor gives kind 1, and the String constructor gives kind 2. Kind 0 hands an ActionTask to
 * SingleFlight.bindBusy. Kind 1 gives tap feedback, then either starts authentication or explains
 * fingerprint setup through the states. Kind 2 switches to a wallet slot and reports the outcome
 * through the two states. The arg and extra fields hold a different type for each kind and are
 * cast back in invoke.
 */
package app.wallet

import android.content.Context
import android.provider.Settings
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState

class WalletCallbacks private constructor(private val kind: Int, private val session: Session, private val vault: VaultStore, private val arg: Any?, private val extra: Any?, private val nameState: MutableState<String>, private val fingerprintState: MutableState<Any?>) : () -> Unit {

    constructor(view: View, vault: VaultStore, context: Context, session: Session, nameState: MutableState<String>, fingerprintState: MutableState<Any?>) : this(1, session, vault, context, view, nameState, fingerprintState)

    constructor(context: Context, session: Session, vault: VaultStore, nameState: MutableState<String>, fingerprintState: MutableState<Any?>, singleFlight: SingleFlight) : this(0, session, vault, context, singleFlight, nameState, fingerprintState)

    @Suppress("UNCHECKED_CAST")
    constructor(session: Session, vault: VaultStore, arg: String, extra: () -> Unit, nameState: MutableState<String>, fingerprintState: MutableState<String>) : this(2, session, vault, arg, extra, nameState, fingerprintState as MutableState<Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (extra as SingleFlight).bindBusy(
                arg as Context,
                ActionTask(arg, session, vault, nameState, fingerprintState),
            )
            1 -> {
                val view = extra as View
                val context = arg as Context
                // performHapticFeedback returns false when it performed nothing. Only then is the
                // system haptic setting read, and it counts as enabled if reading fails.
                val moved = view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                val moreHaptic = if (moved) true else (runCatching { Settings.System.getInt(view.context.contentResolver, "haptic_feedback_enabled", 1) != 0 }.getOrDefault(true))
                if (!moved && moreHaptic) {
                    // This fallback is a 20 ms one-shot vibration at default amplitude. A null
                    // Vibrator skips it, and exceptions are ignored.
                    runCatching { view.context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)) }
                }
                // With the bio preference on, authentication starts. Otherwise nameState only
                // explains the next step, and fingerprintState becomes true only when weak
                // biometrics can authenticate.
                if (vault.prefs.getBoolean("bio", false)) {
                    authenticate(context, StateAction(session, vault, 4), StateUpdater(nameState, 9))
                } else {
                    val available = runCatching { androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS }.getOrDefault(false)
                    nameState.value = if (available) {
                        fingerprintState.value = true
                        "Enter PIN once — fingerprint turns on for the next unlock."
                    } else {
                        "No fingerprint is set up on this phone — add one in system settings first."
                    }
                }
            }
            else -> {
                val entropy = arg as String
                val onDone = extra as () -> Unit
                // Busy and Unreadable map to messages, and any other result leaves derive null,
                // which is treated as success.
                val derive = when (switchToSlot(session, vault, entropy)) { SwitchResult.Busy -> "Finish the transaction first."; SwitchResult.Unreadable -> "This wallet cannot be opened."; else -> null }
                // nameState gets the slot id. In WalletSheetContent this is labelState, which is
                // compared against each row to place the note. onDone runs only on success.
                nameState.value = entropy
                fingerprintState.value = derive ?: ""
                if (derive == null) onDone()
            }
        }
    }
}
