package app.wallet

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.clearCredentialState
import androidx.credentials.exceptions.ClearCredentialException
import app.swap.LocalStep
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class DataWiper(
    context: Context,
    internal val sessionHandle: Session,
    internal val vault: VaultStore,
) {
    /**
     * The application context is kept so that no Activity is held.
     */
    val context: Context = context.applicationContext

    /** Runs every wipe step in order and reports which of them succeeded. */
    fun buildWipeSteps(): List<LocalStep> = listOf(
        runWipeStep("session", essential = true) { sessionHandle.endSession() },
        runWipeStep("push", essential = false) { dropPushToken(context) },
        runWipeStep("analytics", essential = false) { resetAnalytics(context) },
        runWipeStep("passkeys", essential = false) { clearSignInState(context) },
        runWipeStep("vault", essential = true) { eraseVault(context, vault) },
        runWipeStep("prefs", essential = true) { erasePreferences(context) },
        runWipeStep("files", essential = false) { eraseFiles(context) },
    )

    // The steps' bodies are app/focus/DispatchingAction.kt kinds 6 to 11 (DataWiper is their receiver there).

    /** Drops this device's push token (kind 6); waits at most 8 seconds. */
    internal fun dropPushToken(context: Context) {
        val pending = FirebaseMessaging.getInstance().deleteToken()
        Tasks.await(pending, 8L, TimeUnit.SECONDS)
    }

    /** Resets the analytics data kept for this app (kind 7). */
    internal fun resetAnalytics(context: Context) {
        FirebaseAnalytics.getInstance(context).resetAnalyticsData()
    }

    /**
     * Clears the sign-in state of the credential providers (kind 8, through ClearCredentialStateSuspend
     * and WithTimeoutAction); only a refused clear and the 8-second timeout are swallowed.
     */
    internal fun clearSignInState(context: Context) {
        try {
            runBlocking { withTimeout(8_000) { CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest()) } }
        } catch (ignored: ClearCredentialException) {
        } catch (ignored: TimeoutCancellationException) {
        }
    }

    /** Erases the wallets through the session's store, then checks the vault is empty (kind 9). */
    internal fun eraseVault(context: Context, vault: VaultStore) {
        sessionHandle.walletStore.wipe()
        // The wipe is checked rather than trusted: a vault that is not empty afterwards fails the step.
        if (!vault.isEmpty()) throw IllegalStateException("the vault still holds a wallet")
    }

    /**
     * Deletes every "pulzz-" preference file and the cleared ones, except the preserved; then resets
     * the install identity (kind 10).
     */
    internal fun erasePreferences(context: Context) {
        val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
        // A missing or unreadable shared_prefs directory counts as empty; only "pulzz-" files are taken.
        val existing = prefsDir.listFiles()?.map { it.name.removeSuffix(".xml") }
            ?.filter { it.startsWith("pulzz-") } ?: emptyList()
        val doomed = (clearedPrefNames + existing).distinct().filterNot { it in preservedPrefNames }
        val refused = mutableListOf<String>()
        for (name in doomed) {
            // Clearing is attempted first and its failures ignored; only the deletion decides.
            try {
                context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
            } catch (t: Throwable) {
            }
            if (!context.deleteSharedPreferences(name)) refused += name
        }
        // The install identity (SwapApi's; "Installation" there) and its file are reset under its lock.
        synchronized(SwapApi.installLock) {
            SwapApi.installId = ""
            SwapApi.installSecret = ""
            SwapApi.installReady = false
            SwapApi.secretPending = false
            SwapApi.installDeferred = null
            SwapApi.registrationToken = ""
            SwapApi.registrationSecret = ""
            context.getSharedPreferences("pulzz-install", Context.MODE_PRIVATE).edit().clear().commit()
        }
        context.applicationContext.deleteSharedPreferences("pulzz-install")
        // Thrown only after the install identity is reset.
        if (refused.isNotEmpty()) throw IllegalStateException("some preferences could not be deleted")
    }

    /** Deletes what is inside the cache, files and no-backup directories, and every database (kind 11). */
    internal fun eraseFiles(context: Context) {
        var blocked = false
        listOf(context.cacheDir, context.filesDir, context.noBackupFilesDir).filterNotNull().forEach { dir ->
            dir.listFiles()?.forEach { root ->
                // Children go before their directory; a path is blocked only if it failed and still exists.
                for (path in root.walkBottomUp()) {
                    if (!(path.delete() || !path.exists())) blocked = true
                }
            }
        }
        for (name in context.databaseList()) {
            if (!context.deleteDatabase(name)) blocked = true
        }
        if (blocked) throw IllegalStateException("some files could not be deleted")
    }

    companion object {
        /** Preference files kept when wiping. */
        val preservedPrefNames = setOf("pulzz-vault", "pulzz-deletion")

        /** Preference files cleared when wiping. */
        val clearedPrefNames = listOf(
            "pulzz-watch", "pulzz-portfolio", "pulzz-ui", "pulzz-install",
            "pulzz-market", "pulzz-pending", "pulzz-clip", "pulzz-history",
        )

        @Suppress("TooGenericExceptionCaught")
        fun runWipeStep(
            id: String,
            essential: Boolean,
            step: () -> Unit,
        ): LocalStep {
            // Any Throwable counts as failure, including Errors, so one step can never abort the
            // wipe.
            val failed = try {
                step()
                false
            } catch (_: Throwable) {
                true
            }
            return LocalStep(id, !failed, essential)
        }
    }
}
