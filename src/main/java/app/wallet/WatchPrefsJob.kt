package app.wallet

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo

internal class WatchPrefsJob(private val store: WindowInfo, private val context: Context) {
    public suspend fun run() {
        // Each snapshot change of the store's prefs is handed to the collector; this suspends
        // until the collecting coroutine is cancelled.
        snapshotFlow { store.isWindowFocused }.collect { }
    }
}
