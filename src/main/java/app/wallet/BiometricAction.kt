package app.wallet

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState

/**
 * The PIN pad's fingerprint key (DetailCardContent2 variant 0), as its caller uses it. A tap ticks
 * the key and opens the device prompt. With fingerprint
 * unlock on (the "bio" preference or [enabledNow]) a confirmed prompt unlocks the session; with it
 * off, a confirmed prompt turns it on, as the PIN setup's "Enable fingerprint" does, and the key
 * takes the enabled colour. The prompt's error goes to [message].
 */
internal class BiometricAction(
    private val view: View,
    private val vault: VaultStore,
    private val context: Context,
    private val session: Session,
    private val message: MutableState<String>,
    private val enabledNow: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The fingerprint setting is read at tap time, before the prompt opens, so what a confirmed
     * prompt does is fixed by the state at the tap.
     */
    override fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val enabled = vault.prefs.getBoolean("bio", false) || enabledNow.value
        authenticate(
            context,
            onSuccess = {
                if (enabled) {
                    session.unlock(vault)
                } else {
                    // Setting enabledNow as well recolours the key at once and makes the next tap
                    // unlock, without reading the preference again.
                    vault.setBiometricEnabled(true)
                    enabledNow.value = true
                }
            },
            onError = { message.value = it },
        )
    }
}
