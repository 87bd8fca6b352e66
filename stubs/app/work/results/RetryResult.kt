// Stands in for AndroidX WorkManager's ListenableWorker.Result.Retry (androidx.work:work-runtime, Google's
// Maven repository only), under the name the decompiled code gives it: the result app.dispatch.DispatchTask
// kind 19 completes a worker's future with.
package app.work.results

class RetryResult {
    override fun toString() = "Retry {}"
}
