package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PIN setup's actions: kind 6 is the back move, kind 7 turns on fingerprint unlock after the
 * device prompt confirms it.
 */
class EnableFingerprintListener private constructor(
    private val kind: Int,
    private val context: Context?,
    private val session: Session?,
    private val vault: VaultStore,
    private val onNext: () -> Unit,
    private val state: MutableState<String>,
) : () -> Unit {

    /** The back move of the PIN setup; [step] is "enter", "confirm" or "bio". */
    constructor(onNext: () -> Unit, session: Session, vault: VaultStore, step: MutableState<String>, kind: Int) :
        this(kind, null, session, vault, onNext, step)

    /** Enables fingerprint unlock; [message] shows why it could not be. */
    constructor(context: Context, vault: VaultStore, onNext: () -> Unit, message: MutableState<String>, kind: Int) :
        this(kind, context, null, vault, onNext, message)

    override fun invoke() {
        // Only the Context constructor supplies a context, and only the back-move constructor
        // supplies a session, so each kind must come through its own constructor.
        if (kind == 7) {
            authenticate(
                context!!,
                onSuccess = ToggleAndRunAction(vault, onNext, 1) as () -> Unit,
                onError = { state.value = it },
                title = "Enable fingerprint",
            )
            return
        }
        // This throws if a kind other than 7 was built with the Context constructor.
        val session = session!!
        when (state.value) {
            // Back from the repeated entry starts the PIN over.
            "confirm" -> {
                session.pin = ""
                session.pinConfirm = ""
                state.value = "enter"
            }
            // The vault is already created: back from the fingerprint offer skips it.
            "bio" -> ToggleAndRunAction(vault, onNext, 0).invoke()
            else -> {
                session.pin = ""
                session.pinConfirm = ""
                // Both PIN fields are emptied before StateAction kind 0 runs, so nothing typed
                // stays in the session.
                StateAction(session, vault, 0).invoke()
            }
        }
    }
}

/**
 * Checks an unlock PIN off the main thread (PinPadListener kind 0). A right PIN (re-hashed when
 * its stored hash is an old kind) clears the lockout and runs [onDone]; a wrong one counts a
 * failed try and starts the lockout countdown in [lockLeft]. The entry is cleared either way and
 * [busy] released.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PinVerifier(
    vault: VaultStore,
    onDone: () -> Unit,
    pin: String,
    input: MutableState<Any?>,
    lockLeft: MutableLongState,
    opened: MutableState<Any?>,
    busy: MutableState<Any?>,
) {
    // Only the check runs on the IO dispatcher. The state writes below happen back on the caller's
    // context.
    val result = withContext(Dispatchers.IO) { vault.checkPin(pin) }
    input.value = ""
    if (result == PinRejected) {
        VaultStore.registerFailedUnlock(vault)
        lockLeft.longValue = VaultStore.remainingLockMillis(vault)
    } else {
        // Unlike the layout callback's apply, commit writes the rehash synchronously, before the
        // lockout reset and onDone.
        if (result is PinRehash) vault.prefs.edit().putString("lock", result.hash).commit()
        vault.resetLockState()
        onDone()
    }
    // busy is released after both outcomes, once the entry is cleared and the lockout or unlock
    // has been handled.
    busy.value = false
}
