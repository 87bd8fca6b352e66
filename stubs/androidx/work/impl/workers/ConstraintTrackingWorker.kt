// Stands in for AndroidX WorkManager's ConstraintTrackingWorker (androidx.work:work-runtime, Google's Maven
// repository only), under the field names the decompiled code gives it: its lock (h0), whether the
// constraints went unmet (i0) and its result future (j0), as app.dispatch.DispatchTask kind 19 reads them.
package androidx.work.impl.workers

import futures.SettableResult

class ConstraintTrackingWorker {
    val h0 = Any()
    @Volatile var i0 = false
    val j0 = SettableResult()
}
