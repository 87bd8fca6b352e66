// Stands in for AndroidX WorkManager's Logger (androidx.work:work-runtime, on Google's Maven repository
// only): the debug call that app/work/TaskRunner kind 7 (Processor's onExecuted) makes.
package androidx.work

open class Logger {
    open fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    companion object {
        private val logger = Logger()

        @JvmStatic
        fun get(): Logger = logger
    }
}
