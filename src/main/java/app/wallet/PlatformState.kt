package app.wallet

import android.content.Context
import androidx.compose.ui.platform.WindowInfo

/**
 * Follows the window's focus for as long as the calling effect runs: WatchPrefsJob handles
 * each change with [appContext] (push registration follows the stored wallet).
 */
suspend fun watchPlatformState(platformState: WindowInfo, appContext: Context) {
    // This suspends for as long as WatchPrefsJob.run does.
    WatchPrefsJob(platformState, appContext).run()
}
