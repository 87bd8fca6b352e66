// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the scheduler's parts that app/work/TaskRunner's last kind (the body of
// DefaultScheduler.schedule) reads: the backend registry, the critical-section guard, the event store
// and the upload scheduler. Events are kept in memory; nothing is uploaded.
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import java.util.concurrent.Executor
import java.util.logging.Logger

fun interface TransportScheduleCallback {
    fun onSchedule(error: Exception?)
}

fun interface TransportBackend {
    fun decorate(event: EventInternal): EventInternal
}

/** The backends by name. */
class BackendRegistry(private val backends: Map<String, TransportBackend> = emptyMap()) {
    fun get(backendName: String): TransportBackend? = backends[backendName]
}

/** Runs critical sections one at a time (the real one wraps them in a database transaction). */
class SynchronizationGuard {
    fun interface CriticalSection<T> {
        fun execute(): T
    }

    @Synchronized
    fun <T> runCriticalSection(section: CriticalSection<T>): T = section.execute()
}

/** The persisted events, by transport context. */
class EventStore {
    val events = ArrayList<Pair<TransportContext, EventInternal>>()

    fun persist(transportContext: TransportContext, event: EventInternal) {
        events.add(transportContext to event)
    }
}

/** The upload attempts asked for, by transport context. */
class WorkScheduler {
    val scheduled = ArrayList<Pair<TransportContext, Int>>()

    fun schedule(transportContext: TransportContext, attemptNumber: Int) {
        scheduled.add(transportContext to attemptNumber)
    }
}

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
