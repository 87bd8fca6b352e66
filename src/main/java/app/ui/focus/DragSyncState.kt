/*
 * Pairs an atomic slot for a pending value, which starts as null, with a mutex that starts
 * unlocked.
 */
package app.ui.focus

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class DragSyncState {
   val pendingValue: AtomicReference<Any?> = AtomicReference<Any?>(null)
   val mutex: Mutex = Mutex(false)
}
