// Stands in for the Play services Task that FirebaseMessaging's token calls return (Play services
// is not on Maven Central): a task that is already finished, with its result or its failure.
package com.google.firebase.messaging

class TokenTask<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    val result: T? get() = value

    /** Runs [listener] with this finished task. */
    fun addOnCompleteListener(listener: (TokenTask<T>) -> Unit): TokenTask<T> {
        // Runs at once on the caller's thread; Play services posts listeners to the main thread.
        listener(this)
        return this
    }

    companion object {
        fun <T> done(value: T): TokenTask<T> = TokenTask(value, null)
    }
}
