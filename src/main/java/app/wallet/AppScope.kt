package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The process-wide scope of work that outlives a screen (portfolio refreshes, the event stream,
 * startup jobs); one failed job does not cancel the others.
 */
object AppScope : CoroutineScope {
    /**
     * SupervisorJob keeps a child's failure from reaching its siblings. Dispatchers.IO keeps
     * blocking work off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Java callers reach the scope through this static getter.
     */
    @JvmStatic
    val scope: CoroutineScope get() = this
}
