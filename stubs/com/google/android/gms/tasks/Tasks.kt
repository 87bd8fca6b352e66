// Stands in for Play services Tasks (com.google.android.gms.tasks.Tasks, Google's Maven repository only),
// over the Task stand-in that the Firebase messaging stand-in returns (TokenTask, always finished).
// Members: the one the app calls (await with a timeout).
package com.google.android.gms.tasks

import com.google.firebase.messaging.TokenTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

object Tasks {
    /** The finished [task]'s result; ExecutionException when it failed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <TResult> await(task: TokenTask<TResult>, timeout: Long, unit: TimeUnit): TResult? {
        // No main-thread check; Play services' await throws IllegalStateException there.
        task.exception?.let { throw ExecutionException(it) }
        return task.result
    }
}
