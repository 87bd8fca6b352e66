package app.wallet

import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import space.pulzz.app.PulzzApp

/** One message of the support thread: whether the user sent it, and its text. */
typealias SupportMessage = Pair<Boolean, String>

/** The support chat of this install: reading the thread, sending a message, drawing a bubble. */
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
        if (MnemonicUtils.isMnemonic(normalizePhrase(text))) {
            blocked.value = true
            return
        }
        blocked.value = false
        error.value = ""
        input.value = ""
        AppScope.scope.launch(Dispatchers.IO) {
            val id = SwapApi.waitForInstallId(PulzzApp.instance())
            @Suppress("UNCHECKED_CAST")
            (SendSupportMessageCoroutine(handler, id, text, error, sentCount, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }

    /** The user's messages on the right in the accent colour, support's replies on the left. */
    @Composable
    fun MessageBubble(message: SupportMessage) {
        val mine = message.first
        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
        ) {
            Box(
                Modifier.widthIn(max = 300.dp)
                    .background(if (mine) AppUi.accent else Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                    .testTag(if (mine) "support-mine" else "support-reply")
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                Text(message.second, color = if (mine) accentColor else Color.White, fontSize = 15.sp)
            }
        }
    }
}
