package app.wallet

import android.os.Handler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import space.pulzz.app.PulzzApp

/** One message of the support thread: whether the user sent it, and its text. */
typealias SupportMessage = Pair<Boolean, String>

/** The support chat of this install: sending a message. */
object SupportChat {
    /**
     * Sends what [input] holds. Nothing is sent when it is blank; a message that reads as a
     * recovery phrase is held back and [blocked] set. The outcome lands in [error] and bumps
     * [sentCount] on [handler]'s thread (SendSupportMessageCoroutine).
     */
    fun send(
        input: MutableState<String>,
        blocked: MutableState<Boolean>,
        handler: Handler,
        error: MutableState<String>,
        sentCount: MutableIntState,
    ) {
        val text = input.value.trim()
        if (text.isEmpty()) return
        // The phrase check runs on the normalized text. When it holds the message back, the input
        // stays as typed so the user can change it.
        if (MnemonicUtils.isMnemonic(normalizePhrase(text))) {
            blocked.value = true
            return
        }
        blocked.value = false
        error.value = ""
        // The field empties before the request; what is sent is the trimmed copy.
        input.value = ""
        AppScope.scope.launch(Dispatchers.IO) {
            // Waiting for the install id happens on the IO dispatcher, off the main thread.
            val id = SwapApi.waitForInstallId(PulzzApp.instance())
            @Suppress("UNCHECKED_CAST")
            (SendSupportMessageCoroutine(handler, id, text, error, sentCount, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
