package app.wallet

import B0.PrefsCollector
import B0.StatusChecker
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.explorer.PrefsFlow

internal class WatchPrefsJob(private val store: StatusChecker, private val context: Context) {
    public suspend fun run() {
        // Each snapshot change of the store's prefs is handed to the collector; this suspends
        // until the collecting coroutine is cancelled.
        snapshotFlow(PrefsFlow(store, 2)).collect(PrefsCollector(context, 2))
    }
}
