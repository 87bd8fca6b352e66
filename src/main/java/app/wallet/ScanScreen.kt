package app.wallet

import android.content.Context
import space.pulzz.app.PulzzApp

/** The application context, for code that has no context at hand. */
fun appContext(): Context = PulzzApp.appContext
