package app.wallet

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo

internal class WatchPrefsJob(private val store: WindowInfo, private val context: Context) {
    public suspend fun run() {
        // Each snapshot change of the store's prefs is handed to the collector; this suspends
        // until the collecting coroutine is cancelled.
        snapshotFlow { store.isWindowFocused }.collect { focused ->
            // B0.PrefsCollector kind 2: each time the window
            // gains focus, push follows the stored wallet: with none left it counts as absent, and
            // the token is registered, or dropped, to match.
            if (focused) {
                if (!VaultStore(context).haveWallet()) {
                    context.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).edit().putBoolean("wallet-present", false).apply()
                }
                SwapApi.registerPushToken(context)
            }
        }
    }
}
