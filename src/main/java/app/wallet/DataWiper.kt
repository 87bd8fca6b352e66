package app.wallet

import android.content.Context
import app.focus.DispatchingAction
import app.swap.LocalStep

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

    // The steps' bodies are app/focus/DispatchingAction.kt kinds 6 to 11 (DataWiper is their receiver
    // there); each step runs its kind, which reads this wiper's context and vault.
    private fun runKind(kind: Int) {
        DispatchingAction(0, this, DataWiper::class.java, null, null, 0, kind).invoke()
    }

    /** Drops this device's push token (kind 6); waits at most 8 seconds. */
    internal fun dropPushToken(@Suppress("UNUSED_PARAMETER") context: Context) = runKind(6)

    /** Resets the analytics data kept for this app (kind 7). */
    internal fun resetAnalytics(@Suppress("UNUSED_PARAMETER") context: Context) = runKind(7)

    /** Clears the sign-in state of the credential providers (kind 8). */
    internal fun clearSignInState(@Suppress("UNUSED_PARAMETER") context: Context) = runKind(8)

    /** Erases the wallets through the session's store, then checks the vault is empty (kind 9). */
    internal fun eraseVault(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") vault: VaultStore) = runKind(9)

    /** Deletes the "pulzz-" preference files except the preserved, then resets the install identity (kind 10). */
    internal fun erasePreferences(@Suppress("UNUSED_PARAMETER") context: Context) = runKind(10)

    /** Deletes what is inside the cache, files and no-backup directories, and every database (kind 11). */
    internal fun eraseFiles(@Suppress("UNUSED_PARAMETER") context: Context) = runKind(11)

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
