package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope: work launched in it outlives the screen that started it, and one
 * failed job does not cancel the others. Its jobs do network and disk work, so they run on IO.
 */
object AppScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
