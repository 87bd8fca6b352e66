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
import app.swap.PhoneErasureState
import app.swap.Progress
import app.swap.ServerDeletionState
import android.app.Activity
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
        // DetailTextFormatter.cache (D2.a_2 = DispatchLambda kind 24): turns analytics collection on or off.
        val onInitializedChanged: (Boolean) -> Unit = { enabled ->
            runCatching { FirebaseAnalytics.getInstance(AppContexts.applicationContext()).setAnalyticsCollectionEnabled(enabled) }
        }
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

    // Delete data: the screen's actions, each through the screen's SingleFlight. Those that
    // start erasing a wallet ask the device prompt first (bindBusy); the others go ahead (bindBusyNoContext).

    /** Delete my data: approves a website request with [code], or requests the deletion (DispatchLambda kind 18). */
    fun start(context: Context, session: Session, vault: VaultStore, entry: SingleFlight, code: String?) =
        entry.bindBusy(context) { start(context, session, vault) { if (code != null) it.approve(code) else it.startRequest() } }

    /** Asks the server again where the stored request stands (kind 19). */
    fun retry(context: Context, session: Session, vault: VaultStore, entry: SingleFlight) =
        entry.bindBusyNoContext { start(context, session, vault) { it.resume() } }

    /** With no request stored, requests the deletion again once DELETE is typed again (kind 18). */
    fun retryConfirmed(context: Context, session: Session, vault: VaultStore, entry: SingleFlight) =
        entry.bindBusy(context) { start(context, session, vault) { it.startRequest() } }

    /** The server finished: only the phone's erasure is repeated (kind 20). */
    fun retryLocal(context: Context, session: Session, vault: VaultStore, entry: SingleFlight) =
        entry.bindBusyNoContext { start(context, session, vault) { continueStored(it) } }

    /** The server does not recognise this installation: only this phone is erased, the server half skipped. */
    fun erasePhoneOnly(context: Context, session: Session, vault: VaultStore, entry: SingleFlight) =
        entry.bindBusy(context) {
            start(context, session, vault) { flow ->
                flow.emit(Progress(ServerDeletionState.SKIPPED, local = PhoneErasureState.WORKING))
                val steps = flow.wipeLocalData()
                val erased = steps.filter { it.essential }.all { it.ok }
                if (erased) flow.clearReceipt()
                Progress(ServerDeletionState.SKIPPED, local = if (erased) PhoneErasureState.DONE else PhoneErasureState.INCOMPLETE, localSteps = steps)
            }
        }

    /** Continues a stored request (kind 20); when it would erase a wallet, DELETE was typed and the device prompt confirms. */
    fun continueDeletion(context: Context, session: Session, vault: VaultStore, entry: SingleFlight, mustType: Boolean) {
        val go = { start(context, session, vault) { continueStored(it) } }
        if (mustType) entry.bindBusy(context) { go() } else entry.bindBusyNoContext { go() }
    }

    /** A receipt at SERVER_DONE repeats only the local wipe; any other goes on with the stored request. */
    fun continueStored(flow: DeletionFlow): DeletionProgress =
        if (flow.receiptStore.readDeletionReceipt()?.stage == DeletionStage.SERVER_DONE) flow.finish(null) else flow.startRequest()

    /** Close app: ends the activity and its task. */
    fun closeApp(context: Context) {
        (context as? Activity)?.finishAndRemoveTask()
    }
}
