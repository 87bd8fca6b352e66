/*
 * Runs the deletion flow on a worker and always leaves a settled result in StartupState. It
 * registers the install and waits for it, marks the helpers as initialized, turns analytics off,
 * and then passes a DeletionFlow to the pipeline. Every exit stores the final progress, applies it
 * and then clears running, so StartupState.start can launch again.
 */
package app.wallet

import android.content.Context
import app.swap.DeletionFlow
import app.swap.DeletionProgress
import client.DeletionClient
import com.google.firebase.analytics.FirebaseAnalytics
import java.security.SecureRandom

internal class StartupJob(
    private val context: Context,
    private val repository: Session,
    private val settings: VaultStore,
    private val pipeline: (DeletionFlow) -> DeletionProgress?,
) {
    fun run() {
        val result: DeletionProgress?
        try {
            // An exception from any of these setup calls skips the pipeline and goes to the
            // fallback path below.
            SwapApi.ensureInstallRegistered()
            SwapApi.waitForInstallReady(8000L)
            SwapHelpers.initialized = true
            // Analytics collection stays off while the startup flow runs.
            runCatching {
                FirebaseAnalytics.getInstance(AppContexts.applicationContext()).setAnalyticsCollectionEnabled(false)
            }
            result = pipeline(
                DeletionFlow(
                    DeletionClient(SwapApi.installId),
                    DataWiper(context, repository, settings)::buildWipeSteps,
                    DeletionStore(context),
                    { n: Int -> ByteArray(n).also { SecureRandom().nextBytes(it) } },
                    { p: DeletionProgress -> StartupState.update(p) },
                ),
            )
        } catch (e: Exception) {
            // Keeps the last published progress if it is no longer busy, and otherwise uses code
            // "unexpected", so the screen never stays stuck in a working state.
            val fallback = StartupState.state.value.takeUnless { it.isBusy() } ?: DeletionProgress(code = "unexpected")
            StartupState.state.value = fallback
            StartupState.applyResultState(context, repository, fallback)
            StartupState.running.set(false)
            return
        } catch (t: Throwable) {
            // Does the same cleanup for non-Exception throwables, then rethrows them.
            val fallback = StartupState.state.value.takeUnless { it.isBusy() } ?: DeletionProgress(code = "unexpected")
            StartupState.state.value = fallback
            StartupState.applyResultState(context, repository, fallback)
            StartupState.running.set(false)
            throw t
        }
        // A null result from the pipeline falls back the same way.
        val final = result
            ?: StartupState.state.value.takeUnless { it.isBusy() }
            ?: DeletionProgress(code = "unexpected")
        StartupState.state.value = final
        StartupState.applyResultState(context, repository, final)
        // running is cleared last, so isBusy reports true until the result has been applied.
        StartupState.running.set(false)
    }
}
