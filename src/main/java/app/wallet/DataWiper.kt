package app.wallet

import android.content.Context
import app.swap.LocalStep

class DataWiper(
    context: Context,
    private val sessionHandle: Session,
    private val vault: VaultStore,
) {
    /**
     * The application context is kept so that no Activity is held.
     */
    private val context = context.applicationContext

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
