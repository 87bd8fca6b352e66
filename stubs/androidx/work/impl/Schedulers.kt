// Stands in for AndroidX WorkManager's Scheduler, Schedulers and WorkDatabase (androidx.work:work-runtime,
// on Google's Maven repository only): what app/wallet/StatusRunnable (mode 2) calls to reschedule work.
package androidx.work.impl

import androidx.work.Configuration
import androidx.work.impl.model.WorkSpec

interface Scheduler {
    fun schedule(vararg workSpecs: WorkSpec)
    fun cancel(workSpecId: String)
}

/** The work specs waiting to run. */
class WorkDatabase {
    val enqueued: MutableList<WorkSpec> = java.util.concurrent.CopyOnWriteArrayList()
}

object Schedulers {
    /** Hands every enqueued work spec of [database] to each scheduler. */
    @JvmStatic
    fun schedule(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) {
        // Nothing is marked scheduled, so every call resends all.
        val specs = database.enqueued.toTypedArray()
        if (specs.isEmpty()) return
        for (scheduler in schedulers) scheduler.schedule(*specs)
    }
}
