package space.pulzz.app

import android.app.Application
import android.content.Context

/** The application; keeps itself reachable for code that has no context at hand. */
class PulzzApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Wallet connections: WalletKit starts with the app, with WalletDelegateImpl for its events.
        app.wallet.WalletConnectManager.initialize(this)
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
