// Stands in for AndroidX WorkManager's WorkForegroundRunnable (androidx.work:work-runtime, Google's Maven
// repository only), under the name the decompiled code gives it: the runnable's own future and its worker,
// whose foreground info app.dispatch.DispatchTask kind 17 fetches.
package app.work.foreground

import com.google.common.util.concurrent.ListenableFuture
import futures.SettableResult

class ForegroundTask(val future: SettableResult, val worker: Worker) {
    /** The worker's side: its foreground notification, when it has one, as a future. */
    fun interface Worker {
        fun fetchInfo(): ListenableFuture<*>
    }
}
