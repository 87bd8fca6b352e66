package logging

import android.util.Log

/** Records a failure that the caller swallows, so it is still seen in the log. */
object Failures {
    /**
     * Java callers can write Failures.capture(e) without INSTANCE.
     */
    @JvmStatic
    fun capture(error: Throwable) {
        Log.w("Failures", "captured", error)
    }
}
