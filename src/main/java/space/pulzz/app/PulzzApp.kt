package space.pulzz.app

import android.app.Application
import android.content.Context
import app.wallet.Analytics
import app.wallet.SwapApi
import com.google.firebase.analytics.FirebaseAnalytics

/** The application; keeps itself reachable for code that has no context at hand. */
class PulzzApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Wallet connections: WalletKit starts with the app, with WalletDelegateImpl for its events.
        app.wallet.WalletConnectManager.initialize(this)
        // From here on appContext works for code with no context.
        instance = this
        // The install identity, and the analytics the app records under
        // it (EventUploader sends Analytics.userId as the install_id).
        SwapApi.loadInstallIdentity(this)
        // Read after loadInstallIdentity, so it holds the loaded id.
        Analytics.userId = SwapApi.installId
        Analytics.analytics = FirebaseAnalytics.getInstance(this)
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
