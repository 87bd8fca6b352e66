// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the upload scheduler (nothing is uploaded), as app/work/TaskRunner's last kind (DefaultScheduler.schedule's body) calls it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext

/** The upload attempts asked for, by transport context. */
class WorkScheduler {
    private val scheduled = ArrayList<Pair<TransportContext, Int>>()

    fun schedule(transportContext: TransportContext, attemptNumber: Int) {
        // Only records the request; the library's schedules a job to upload.
        synchronized(scheduled) { scheduled.add(transportContext to attemptNumber) }
    }
}
