/*
 * Verifies a PIN for one unlock request while unlocking the wallet in parallel, applying the
 * unlocked wallet only if that request is still the latest issued. Accepted and rehash outcomes
 * both optionally enable biometrics and reset lock state; rehash also stores the new hash under
 * "lock" first. A rejection cancels the unlock, clears the input, counts the failure and reports
 * any wait. The finally block marks the request finished and clears the loading and started flags,
 * on success, failure or cancellation.
 */
package app.wallet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun pinVerify(
    scope: CoroutineScope,
    vault: VaultStore,
    session: Session,
    requestId: Int,
    pin: String,
    rememberHintState: MutableState<Boolean>,
    pinInputState: MutableState<String>,
    failedAttempts: MutableIntState,
    lockUntil: MutableLongState,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // The wallet unlock starts before the PIN check so both run at once on the Default
        // dispatcher.
        val derivedState = scope.async(Dispatchers.Default) {
            vault.unlockWallet()
        }
        val hintResult = withContext(Dispatchers.Default) {
            vault.verifyPin(pin)
        }
        when (hintResult) {
        is PinAccepted -> {
            if (rememberHintState.value) {
                vault.setBiometricEnabled(true)
            }
            vault.resetLockState()
            val unlocked = derivedState.await()
            var applied = true
            // With no unlocked wallet nothing is applied, and the entered PIN is cleared below.
            if (unlocked == null) {
                applied = false
            } else {
                // The issued check and the apply happen under one hold of the monitor.
                synchronized(session.lock.monitor) {
                    // A newer unlock request makes this result stale.
                    if (session.lock.issued.get() != requestId) {
                        applied = false
                    } else {
                        applyUnlockedWallet(session, vault, unlocked)
                    }
                }
            }
            // Clearing the input on a null or stale result leaves the user to enter the PIN again.
            if (!applied) {
                pinInputState.value = ""
            }
        }
        is PinRehash -> {
            if (rememberHintState.value) {
                vault.setBiometricEnabled(true)
            }
            val editor = vault.prefs.edit()
            editor.putString("lock", hintResult.hash)
            // apply queues the write in the background rather than blocking this coroutine.
            editor.apply()
            vault.resetLockState()
            val unlocked = derivedState.await()
            var applied = true
            if (unlocked == null) {
                applied = false
            } else {
                synchronized(session.lock.monitor) {
                    // A newer unlock request makes this result stale.
                    if (session.lock.issued.get() != requestId) {
                        applied = false
                    } else {
                        applyUnlockedWallet(session, vault, unlocked)
                    }
                }
            }
            if (!applied) {
                pinInputState.value = ""
            }
        }
        PinRejected -> {
            derivedState.cancel()
            pinInputState.value = ""
            // A wait of 4500 ms shows 4500/1000+1 = 5 s; 5000 ms shows 6 s; zero gives the plain
            // mismatch message.
            val wait = VaultStore.remainingLockMillis(vault)
            failedAttempts.intValue += 1
            lockUntil.longValue = wait
            errorState.value = if (wait > 0L) "Too many tries. Wait ${wait / 1000 + 1L}s." else "PIN does not match."
        }
        }
    } finally {
        // Runs whether the PIN matched or not, so the request never stays issued but unfinished.
        session.lock.finish(requestId)
        loadingState.value = false
        session.started = false
    }
}
