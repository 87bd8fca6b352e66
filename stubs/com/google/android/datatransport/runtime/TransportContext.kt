// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): a transport context (the backend an event goes to) and an event, as
// app/work/TaskRunner's last kind passes them on.
package com.google.android.datatransport.runtime

/**
 * Extras compare by array identity here, not by content as in the library.
 */
data class TransportContext(val backendName: String, val extras: ByteArray? = null)

data class EventInternal(val transportName: String, val payload: ByteArray, val eventMillis: Long)
