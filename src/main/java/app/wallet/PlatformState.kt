package app.wallet

import android.content.Context
import androidx.compose.ui.platform.WindowInfo

/**
 * Follows the window's focus for as long as the calling effect runs. The handler
 * of each change (B0.PrefsCollector kind 2, which was given [appContext]) is missing, so the
 * changes are only observed.
 */
suspend fun watchPlatformState(platformState: WindowInfo, appContext: Context) {
    WatchPrefsJob(platformState, appContext).run()
}
