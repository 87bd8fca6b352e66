package app.wallet

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.swap.ApprovalResult
import app.swap.DeletionFlow
import app.swap.DeletionPhase
import app.swap.DeletionProgress
import app.swap.DeletionReceipt
import app.swap.DeletionStage
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Process-wide state of the startup flow; running guards against concurrent starts.
 */
internal object StartupState {
    val state = mutableStateOf(DeletionProgress())
    @Volatile
    var strategy: ApprovalResult = ApprovalResult.Idle
    val running = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())

    fun applyResultState(context: Context, repository: Session, progress: DeletionProgress) {
        val onInitializedChanged = SwapHelpers.cache
        // A failure reading the receipt counts as no stage.
        val stage = runCatching { readReceipt(context)?.stage }.getOrNull()
        // The state is usable if the server finished or the local progress has settled.
        val usable = stage == DeletionStage.SERVER_DONE || progress.isSettled()
        if (usable) {
            SwapHelpers.initialized = true
            onInitializedChanged(false)
        } else {
            // The callback fires with true only when initialized actually changes from true to
            // false.
            val original = SwapHelpers.initialized
            SwapHelpers.initialized = false
            if (original) onInitializedChanged(true)
        }
        if (!progress.isSettled()) {
            // Only an unusable, unsettled result with a referral triggers a resync.
            if (!usable && repository.referral != null) {
                ApiClient.resync(repository)
            }
        } else {
            // The reset is posted to the main thread because it changes screen state.
            mainHandler.post { reset(repository) }
        }
    }

    fun isBusy() = running.get() || current().isBusy()

    fun current(): DeletionProgress = state.value

    fun start(context: Context, repository: Session, vault: VaultStore, runner: (DeletionFlow) -> DeletionProgress?): Boolean {
        // Returns false when a run is already active; compareAndSet lets only one caller start.
        if (!running.compareAndSet(false, true)) return false
        val workerContext = context.applicationContext
        // Marked working before launch so isBusy is true at once.
        update(DeletionProgress(DeletionPhase.WORKING))
        AppScope.scope.launch {
            StartupJob(workerContext, repository, vault, runner).run()
        }
        return true
    }

    fun reset(repository: Session) {
        // Ignored while a run is active or the state is busy.
        if (isBusy()) return
        val wasInitialized = SwapHelpers.initialized
        SwapHelpers.initialized = false
        // Analytics is re-enabled only if startup had set initialized.
        if (wasInitialized) {
            runCatching {
                FirebaseAnalytics.getInstance(AppContexts.applicationContext()).setAnalyticsCollectionEnabled(true)
            }
        }
        update(DeletionProgress())
        repository.screenStack.clear()
        if (repository.screen != Screen.Welcome) {
            repository.navigatedBack = true
            repository.setScreen(Screen.Welcome)
        }
    }

    fun clearIfIdle() {
        // Settled results are kept; only unsettled idle states are cleared.
        if (!isBusy() && !current().isSettled()) update(DeletionProgress())
    }

    fun update(progress: DeletionProgress) {
        state.value = progress
    }

    fun readReceipt(context: Context): DeletionReceipt? = DeletionStore(context).readDeletionReceipt()
}
