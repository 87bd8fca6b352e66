// Stands in for AndroidX WorkManager internals (androidx.work:work-runtime, Google's Maven repository only),
// under the names the decompiled code gives them: WorkerWrapper (WorkRunner: its worker's result future),
// StartStopToken (WorkToken) that app.dispatch.DispatchTask kinds 14-15 read.
package app.work

import androidx.work.impl.model.WorkGenerationalId
import futures.SettableResult

class WorkRunner(val resultFuture: SettableResult)

class WorkToken(val id: WorkGenerationalId)
