// Stands in for Play services' TaskCompletionSource (com.google.android.gms.tasks, not on Maven Central):
// the completing call that app/work/TaskRunner kind 6 (EnhancedIntentService's intent handling) makes.
package com.google.android.gms.tasks

class TaskCompletionSource<TResult> {
    @Volatile var isComplete = false
        private set
    @Volatile var result: TResult? = null
        private set

    /** Completes the task with [result]; a task completes once. */
    @Synchronized
    fun setResult(result: TResult?) {
        check(!isComplete) { "Task is already complete" }
        this.result = result
        isComplete = true
    }
}
