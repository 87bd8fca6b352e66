// Stands in for AndroidX WorkManager's Processor, WorkerWrapper and ExecutionListener
// (androidx.work:work-runtime, on Google's Maven repository only): the members that
// app/work/TaskRunner kind 7 (Processor's onExecuted) reads.
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

fun interface ExecutionListener {
    fun onExecuted(id: WorkGenerationalId, needsReschedule: Boolean)
}

class WorkerWrapper(val workSpec: WorkSpec)

class Processor {
    @JvmField val mLock = Any()
    @JvmField val mOuterListeners: MutableList<ExecutionListener> = ArrayList()
    /**
     * Nothing fills this map here, so both lookups give null.
     */
    private val enqueued = HashMap<String, WorkerWrapper>()

    /** Must be called holding [mLock]. */
    fun getWorkerWrapperUnsafe(workSpecId: String): WorkerWrapper? = enqueued[workSpecId]

    /** Must be called holding [mLock]. */
    fun cleanUpWorkerUnsafe(workSpecId: String): WorkerWrapper? = enqueued.remove(workSpecId)

    companion object {
        @JvmField val TAG = "Processor"
    }
}
