package app.wallet

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

// The refresh RefreshWidgetJob runs.
/**
 * Asks this app's home-screen widget providers to redraw: an APPWIDGET_UPDATE broadcast to each with
 * the ids of its placed widgets. A provider with none placed is skipped unless [force].
 */
fun refreshWidget(context: Context, force: Boolean) {
    // Without a widget manager there is nothing to refresh, so the call ends quietly.
    val manager = AppWidgetManager.getInstance(context) ?: return
    // installedProviders lists every app's providers, so only this package's are kept.
    for (info in manager.installedProviders.filter { it.provider.packageName == context.packageName }) {
        val ids = manager.getAppWidgetIds(info.provider)
        // When forced, an empty id array still goes out, so the provider runs its update with no
        // widgets.
        if (ids.isEmpty() && !force) continue
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
        )
    }
}
