package app.wallet

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// Interim copy (settings job, issue 15) of SwapApi.kt's push registration and its wait for the
// install id, line for line, as members of the interim SwapApi's companion (SwapApiInstall.kt)
// while SwapApi.kt stays excluded. Delete this file when SwapApi.kt compiles; SwapOps stays.

/**
 * Waits up to 5 s, polling every 200 ms, for the install to become ready. It may return an
 * id that is not ready yet, or an empty string.
 */
internal suspend fun SwapApi.Companion.waitForInstallId(context: Context): String {
    loadInstallIdentity(context)
    ensureInstallRegistered()
    val deadline = System.currentTimeMillis() + 5000
    while (!installReady && System.currentTimeMillis() < deadline) {
        delay(200)
    }
    return installId
}

internal fun SwapApi.Companion.registerPushToken(context: Context) {
    val app = context.applicationContext
    // The preferences are read before the token request; "enabled" is not read again in the
    // callback.
    val enabled = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("enabled", true)
    val earlyUnreg = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("push-unregistered", false)
    val walletPresent = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("wallet-present", true)
    // Unregisters when push is off or no wallet is present, unless an earlier unregister
    // already succeeded.
    if ((!enabled || !walletPresent) && !earlyUnreg) resetPushRegistration(app)
    runCatching {
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener { completed ->
                if (!completed.isSuccessful) return@addOnCompleteListener
                val token = completed.result ?: return@addOnCompleteListener
                ensureInstallRegistered()
                val savedUnregistered = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("push-unregistered", false)
                val walletPresentNow = app.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).getBoolean("wallet-present", true)
                // Checked again when the token arrives, since the wallet may have been
                // removed meanwhile.
                if ((!enabled || !walletPresentNow) && !savedUnregistered) {
                    resetPushRegistration(app)
                    return@addOnCompleteListener
                }
                AppScope.scope.launch {
                    // At most 30 tries. The wait is 5 s when no install id exists, and 10 s after a failed
                    // call.
                    for (c in 1..30) {
                        val net = waitForInstallId(app)
                        if (net.isBlank()) { delay(5_000); continue }
                        val res = if (enabled) SwapOps.registerPushToken(net, token) else SwapOps.unregisterPushToken(net)
                        if (res.hasValue) break else delay(10_000)
                    }
                }
            }
    }
}

internal fun SwapApi.Companion.resetPushRegistration(context: Context) {
    val ao = context.applicationContext
    // The flag is cleared first and set again only after the server confirms, so an
    // interrupted attempt is retried on the next reset.
    ao.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).edit().putBoolean("push-unregistered", false).apply()
    AppScope.scope.launch {
        // At most 15 tries, 2 s apart, each of which also waits for an install id.
        for (c in 1..15) {
            val net = waitForInstallId(ao)
            if (net.isBlank()) { delay(2_000); continue }
            val r = SwapOps.unregisterPushToken(net)
            if (r.hasValue) {
                ao.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE).edit().putBoolean("push-unregistered", true).apply()
                break
            }
            delay(2_000)
        }
    }
}

/** The backend's push calls: /push/register and /push/unregister for this install. */
object SwapOps {
    /** A push call's outcome; [hasValue] when the backend confirmed it. */
    class Reply(val hasValue: Boolean, val error: String = "")

    fun registerPushToken(installId: String, token: String): Reply =
        post("/push/register", JSONObject().put("install_id", installId).put("token", token))

    fun unregisterPushToken(installId: String): Reply =
        post("/push/unregister", JSONObject().put("install_id", installId))

    private fun post(path: String, body: JSONObject): Reply =
        runCatching { JSONObject(ApiClient.post(ApiClient.baseUrl() + path, body.toString())).optBoolean("ok") }
            .fold({ Reply(it, if (it) "" else "not confirmed") }, { Reply(false, it.message ?: "network error") })
}
