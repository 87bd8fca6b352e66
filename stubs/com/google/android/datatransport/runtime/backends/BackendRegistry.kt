// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the backend registry and a backend, as app/work/TaskRunner's last kind (DefaultScheduler.schedule's body) calls it.
package com.google.android.datatransport.runtime.backends

import com.google.android.datatransport.runtime.EventInternal

fun interface TransportBackend {
    fun decorate(event: EventInternal): EventInternal
}

/** The backends by name. */
class BackendRegistry(private val backends: Map<String, TransportBackend> = emptyMap()) {
    fun get(backendName: String): TransportBackend? = backends[backendName]
}
