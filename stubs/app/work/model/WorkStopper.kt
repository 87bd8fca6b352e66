// Stands in for AndroidX WorkManager's WorkLauncher (androidx.work:work-runtime, Google's Maven repository
// only), under the name the decompiled code gives it: stops the work a token started, with a stop reason
// (app.dispatch.DispatchTask kind 15 gives 3, a timeout).
package app.work.model

import app.work.WorkToken

fun interface WorkStopper {
    fun stop(token: WorkToken, reason: Int)
}
