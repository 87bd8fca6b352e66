package app.dispatch

import androidx.compose.runtime.MutableState
import app.wallet.Session

/**
 * A failed action's report on the main thread, as its one call reads it
 * (TransactionSender, kind 3: a send that failed before it reached the network): the busy flag is
 * cleared, the hint too, and the error shows under Send's button.
 */
class ErrorRunnable(
    private val session: Session,
    private val error: Throwable,
    private val busyState: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        busyState.value = false
        session.hint = ""
        session.sendError.value = "Send failed: " + (error.message ?: error.javaClass.simpleName)
    }
}
