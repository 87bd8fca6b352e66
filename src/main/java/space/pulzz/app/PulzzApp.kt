package space.pulzz.app

import android.app.Application
import android.content.Context

/** The application; keeps itself reachable for code that has no context at hand. */
class PulzzApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmField
        var instance: PulzzApp? = null

        @JvmStatic
        fun instance(): PulzzApp = checkNotNull(instance) { "PulzzApp is not created yet" }

        @JvmStatic
        val appContext: Context
            get() = instance().applicationContext
    }
}
