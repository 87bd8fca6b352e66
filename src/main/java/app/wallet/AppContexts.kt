package app.wallet

import android.content.Context
import space.pulzz.app.PulzzApp

/** The application context, for code that has no context at hand. */
object AppContexts {
    @JvmStatic
    fun applicationContext(): Context = PulzzApp.appContext
}

/** The application context, for code that has no context at hand. */
object AppContextHolder {
    @JvmStatic
    fun get(): Context = PulzzApp.appContext
}
