/*
 * Checks the stored passkey and either resumes the session or falls back to authenticate.
 * session.started stays true for the whole run, including suspensions, and is reset in finally
 * even on failure or cancellation.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun PasskeyCheckAction(
    session: Session,
    context: Context,
    settings: VaultStore,
    onDone: MutableState<*>,
) {
    session.started = true
    try {
        val id = settings.prefs.getString("passkey", "") ?: ""
        if (SwapApi.verifyPasskeyAssertion(context, id)) {
            resumeSession(session, settings)
            return
        }
        val action = StateAction(session, settings, 3)
        val updater = StateUpdater(onDone, 8)
        authenticate(context, action, updater)
    } finally {
        session.started = false
    }
}
