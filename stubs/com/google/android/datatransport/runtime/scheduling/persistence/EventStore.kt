// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the event store (in memory), as app/work/TaskRunner's last kind (DefaultScheduler.schedule's body) calls it.
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

/** The persisted events, by transport context. */
class EventStore {
    private val events = ArrayList<Pair<TransportContext, EventInternal>>()

    fun persist(transportContext: TransportContext, event: EventInternal) {
        // Kept in memory and returns nothing; the library's returns the stored event.
        synchronized(events) { events.add(transportContext to event) }
    }
}
