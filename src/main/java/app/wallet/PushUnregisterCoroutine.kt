package app.wallet

import android.content.Context
import org.json.JSONObject

internal suspend fun pushUnregisterCoroutine(context: Context) {
    // Any failure, or a blank install id, counts as not unregistered.
    val ok = try {
        val id = SwapApi.waitForInstallId(context)
        if (id.isBlank()) false
        else {
            ApiClient.post(ApiClient.baseUrl() + "/push/unregister", JSONObject().put("install_id", id).toString())
            true
        }
    } catch (t: Throwable) { false }
    // Only mark unregistered when the watcher isn't still enabled with a wallet present.
    val enabledAfter = context.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("enabled", true)
    // Both flags default to true, so missing prefs are treated as still watching.
    val serviceStillWatching = enabledAfter && context.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("wallet-present", true)
    // The flag is true only when the request succeeded and nothing still watches.
    context.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE)
        .edit().putBoolean("push-unregistered", ok && !serviceStillWatching).apply()
    // The watcher is still active, so register the push token again.
    if (serviceStillWatching) SwapApi.registerPushToken(context)
}
