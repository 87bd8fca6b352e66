// Stands in for a library's thread helpers, under the names the decompiled code gives them (no mapping in
// shared/names): PriorityRunner (a thread factory's priority and StrictMode policy, applied by
// app.dispatch.DispatchTask kind 7) and ResultSink (the Completer kind 8 fills: keeps the value or error
// and releases waiters).
package app.threads

import android.os.StrictMode
import app.completion.Completer
import java.util.concurrent.CountDownLatch

class PriorityRunner(val threadPriority: Int, val threadPolicy: StrictMode.ThreadPolicy?)

class ResultSink : Completer {
    private val done = CountDownLatch(1)
    @Volatile var value: Any? = null
        private set
    @Volatile var error: Exception? = null
        private set

    override fun complete(value: Any?) {
        if (done.count == 0L) return
        this.value = value
        done.countDown()
    }

    override fun fail(error: Exception) {
        if (done.count == 0L) return
        this.error = error
        done.countDown()
    }

    /** Waits for the outcome: the value, or the failure thrown. */
    fun await(): Any? {
        done.await()
        error?.let { throw it }
        return value
    }
}
