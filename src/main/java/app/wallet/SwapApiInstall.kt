package app.wallet

import android.content.Context
import android.provider.Settings
import app.swap.InstallAction
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Interim copy (start-up job, issue 17) of SwapApi.kt's install identity, line for line, while
 * SwapApi.kt stays excluded (its swap, passkey and push parts wait for their jobs): the install id
 * and secret, their registration with the backend, and the connection and headers that backend
 * requests go out with. Only openConnection's unused read of `BackendRootRef.kindCode` is left out.
 * Delete this file when SwapApi.kt compiles; registerInstall and isSameOrigin (InstallRegistration.kt)
 * and app.swap.InstallAction stay.
 */
internal class SwapApi {
    companion object {
        // Application context captured by loadInstallIdentity.
        @Volatile
        var appContext: Context? = null

        @Volatile
        var installId = ""

        @Volatile
        var installSecret = ""

        @Volatile
        var installReady = false

        @Volatile
        var registrationToken = ""

        @Volatile
        var registrationSecret = ""

        @Volatile
        var installDeferred: CompletableDeferred<Boolean>? = null

        @Volatile
        var secretPending = false

        internal val installLock = Any()

        internal fun waitForInstallReady(timeoutMs: Long) {
            // Same test as ensureInstallRegistered: wait only while registration is still needed.
            // With no registration started there is nothing to wait for.
            if (!installReady || installSecret.isBlank() && !secretPending) {
                val deferred = installDeferred ?: return
                try {
                    // Blocks the calling thread for at most timeoutMs. Callers must not be on the
                    // main thread.
                    runBlocking { withTimeoutOrNull(timeoutMs) { deferred.await() } }
                } catch (error: Throwable) {
                    // best-effort bounded wait
                }
            }
        }

        internal fun addApiHeaders(conn: HttpURLConnection) {
            val root = ApiClient.root()
            // Local copies give one consistent id and secret for this request, even if the
            // volatile fields change meanwhile.
            val installId = installId
            val secret = installSecret
            val headers =
                linkedMapOf(
                    "User-Agent" to "nimbo",
                )
            val urlRoot = conn.url
            // Install credentials go only to the API root's origin. Any other host gets just the
            // User-Agent.
            if (isSameOrigin(urlRoot, root)) {
                if (installId.isNotBlank()) headers["X-Install-Id"] = installId
                if (secret.isNotBlank()) headers["X-Install-Secret"] = secret
            }
            headers.forEach { (key, value) -> conn.setRequestProperty(key, value) }
        }

        // Starts a single background registration of the install id unless one is running.
        internal fun ensureInstallRegistered() {
            val context = appContext ?: return
            if (installId.isBlank()) loadInstallIdentity(context)
            val id = installId
            // Registration runs only when an id exists and the install is not ready, or has no
            // secret and none is pending; a blank id leaves nothing to register.
            if (id.isNotBlank() && (!installReady || installSecret.isBlank() && !secretPending)) {
                // The deferred is created before taking the lock so that, once stored, the
                // launched job always has something to complete.
                val deferred = CompletableDeferred<Boolean>()
                synchronized(installLock) {
                    val running = installDeferred
                    // Only one registration runs at a time. A finished deferred may be replaced,
                    // but a live one makes this call a no-op.
                    if (running != null && running.isActive) return
                    installDeferred = deferred
                }
                AppScope.scope.launch {
                    // Any exception from the reply handling, network or JSON parsing, completes
                    // the wait with false rather than leaving waiters hanging.
                    deferred.complete(runCatching { applyInstallReply(context, id) }.getOrDefault(false))
                }
            }
        }

        /**
         * Decides from the server reply whether to adopt a returned secret, rotate to a fresh id,
         * or keep the current state. Returns whether a usable secret exists or one is still
         * pending.
         */
        internal fun applyInstallReply(context: Context, installId: String): Boolean {
            val root = ApiClient.root()
            val data = JSONObject(registerInstall(root, installId))
            val reportedSecret = data.optString("secret").trim()
            val installCreated = data.optBoolean("created", false)
            val secretRequired = data.optBoolean("secret_required", false)
            val needsSecret = installSecret.isBlank()
            val action =
                when {
                    // A secret in the reply always wins, even when the install already had one.
                    reportedSecret.isNotBlank() -> InstallAction.ADOPT
                    // Rotation happens only when the server says the id already existed, needs a
                    // secret, and this process holds none. Re-registering under a new id is then
                    // the only way to get a secret.
                    !installCreated && secretRequired && needsSecret -> InstallAction.ROTATE
                    else -> InstallAction.KEEP
                }
            when (action) {
                InstallAction.ADOPT ->
                    synchronized(installLock) {
                        // The id may have been replaced while the request was in flight. A reply
                        // for an old id must not overwrite the current identity.
                        if (this.installId != installId) return false
                        installSecret = reportedSecret
                        installReady = true
                        secretPending = false
                        context
                            .getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_secret", reportedSecret)
                            .apply()
                    }

                InstallAction.KEEP ->
                    synchronized(installLock) {
                        if (this.installId != installId) return false
                        installReady = true
                        // The install counts as ready without a secret; secretPending records that
                        // one is still owed, so callers do not start another registration.
                        secretPending = installSecret.isBlank()
                    }

                InstallAction.ROTATE -> {
                    val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    // A new id is "pz-" followed by 32 lowercase hex digits, from 16 random bytes.
                    val rotatedId = "pz-${bytes.joinToString("") { "%02x".format(it) }}"
                    val rotated = JSONObject(registerInstall(root, rotatedId))
                    val rotatedSecret = rotated.optString("secret").trim()
                    // If the rotated id gets no secret, nothing is changed and the old identity
                    // stays in place.
                    if (rotatedSecret.isBlank()) return false
                    synchronized(installLock) {
                        this.installId = rotatedId
                        installSecret = rotatedSecret
                        installReady = true
                        secretPending = false
                        // Push registration state belongs to the old id, so it is cleared here.
                        registrationToken = ""
                        registrationSecret = ""
                        context
                            .getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_id", rotatedId)
                            .putBoolean("install_id_rotated", true)
                            .putString("install_secret", rotatedSecret)
                            .apply()
                    }
                    return true
                }
            }
            return installSecret.isNotBlank() || secretPending
        }

        internal fun loadInstallIdentity(context: Context) {
            appContext = context.applicationContext
            // Read outside the lock as a fast path; the check is repeated under installLock.
            if (installId.isNotBlank()) return
            val appId =
                runCatching {
                    Settings.Secure.getString(
                        context.applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )
                }.getOrNull() ?: ""
            synchronized(installLock) {
                if (installId.isBlank()) {
                    val prefs =
                        context.applicationContext.getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                    val stored = prefs.getString("install_id", "") ?: ""
                    val rotated = prefs.getBoolean("install_id_rotated", false)
                    // The device ANDROID_ID is preferred unless a rotated id was stored. Falls
                    // back to the stored id when ANDROID_ID is blank, and to empty when both are.
                    val id = if (stored.isBlank() || !rotated) appId.ifBlank { stored } else stored
                    if (id.isNotBlank() && id != stored) {
                        prefs.edit().putString("install_id", id).apply()
                    }
                    installId = id
                    // A stored secret is reused only if it belongs to the id chosen here.
                    // Switching ids starts with no secret.
                    installSecret =
                        if (id == stored) (prefs.getString("install_secret", "") ?: "") else ""
                    installReady = installSecret.isNotBlank()
                }
            }
        }

        @Throws(IOException::class)
        internal fun openConnection(url: String): HttpURLConnection {
            val target = URL(url)
            // While SwapHelpers.initialized is set, every request to the API origin fails with
            // IOException. Other hosts are still reached.
            if (SwapHelpers.initialized && isSameOrigin(target, ApiClient.root())) {
                throw IOException("paused while data is deleted")
            }
            return (target.openConnection() as HttpURLConnection).apply {
                // These defaults are overridden by callers that set their own timeouts.
                connectTimeout = 10000
                readTimeout = 20000
            }
        }
    }
}
