package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// PinItemContent's after-layout callback, as its caller reads it: once the PIN row is laid out
// with a full 4-digit PIN and no lockout, the PIN is checked.
/**
 * Checks a complete [pinState] against the vault after layout: a right PIN unlocks [viewModel]; a
 * wrong one counts an attempt, shows an error, clears the input and sets [lockedState] while the
 * vault's lockout runs.
 */
class PinItemPositionCallback(
    val hintAlpha: Float,
    val viewModel: Session,
    val showHintState: MutableState<Boolean>,
    val pinState: MutableState<String>,
    val lockedState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val attemptsState: MutableState<Int>,
    val context: Context,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val pin = pinState.value
        // Fewer than four characters means the entry is still being typed. While locked out no
        // check runs, so input during a lockout counts no attempt.
        if (pin.length < 4 || lockedState.value) return
        val vault = VaultStore(context)
        // The input is cleared before the check, so any layout pass that runs after this sees an
        // empty PIN and returns at the length test.
        pinState.value = ""
        when (val result = vault.verifyPin(pin)) {
            is PinRejected -> {
                attemptsState.value = attemptsState.value + 1
                errorState.value = "Wrong PIN"
                lockedState.value = VaultStore.remainingLockMillis(vault) > 0L
            }
            else -> {
                // A PinRehash result is still a right PIN. Its new hash replaces the stored "lock"
                // entry, written asynchronously by apply.
                if (result is PinRehash) vault.prefs.edit().putString("lock", result.hash).apply()
                vault.resetLockState()
                errorState.value = null
                attemptsState.value = 0
                viewModel.unlock(vault)
            }
        }
    }
}
