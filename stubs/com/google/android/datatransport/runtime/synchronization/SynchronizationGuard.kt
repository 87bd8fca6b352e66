// Stands in for Google's DataTransport runtime (com.google.android.datatransport:transport-runtime, on
// Google's Maven repository only): the critical-section guard, as app/work/TaskRunner's last kind (DefaultScheduler.schedule's body) calls it.
package com.google.android.datatransport.runtime.synchronization

/** Runs critical sections one at a time (the real one wraps them in a database transaction). */
class SynchronizationGuard {
    fun interface CriticalSection<T> {
        fun execute(): T
    }

    @Synchronized
    fun <T> runCriticalSection(section: CriticalSection<T>): T = section.execute()
}
