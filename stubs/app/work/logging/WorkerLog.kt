// Stands in for AndroidX WorkManager's ConstraintTrackingWorker log tag (androidx.work:work-runtime, Google's
// Maven repository only), under the name the decompiled code gives it.
package app.work.logging

object WorkerLog {
    const val TAG = "ConstraintTrkngWrkr"
}
