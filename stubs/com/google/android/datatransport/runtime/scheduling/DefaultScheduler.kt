// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the scheduler's parts (backend registry, guard, event store, upload scheduler), as app/work/TaskRunner's last kind (DefaultScheduler.schedule's body) calls it.
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * Only holds the parts; unlike the library's, it has no schedule method.
 */
class DefaultScheduler(
    @JvmField val executor: Executor,
    @JvmField val backendRegistry: BackendRegistry,
    @JvmField val workScheduler: WorkScheduler,
    @JvmField val eventStore: EventStore,
    @JvmField val guard: SynchronizationGuard,
) {
    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
