/*
 * A Runnable that carries three untyped values and a kind; on run it casts them and performs the
 * job chosen by kind. The general constructor covers kinds 0 to 7: loading emoji metadata on a
 * given pool, delivering a Retrofit response or failure, updating send and swap screen state,
 * completing an intent task, and finishing a WorkManager worker. The four-argument constructor
 * fixes kind 8, which falls to the else branch: it persists a transport event, schedules its
 * upload and reports to the stored callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.work

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataRepo
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import app.wallet.Session
import app.wallet.SwapApi
import app.wallet.WalletChangedException

class TaskRunner : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    private var scheduleCallback: TransportScheduleCallback? = null

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The callback argument is kept for reporting the outcome; scheduler, context and event are
     * kept too, and kind is fixed at 8.
     */
    constructor(
        scheduler: DefaultScheduler,
        transportContext: TransportContext,
        callback: TransportScheduleCallback,
        event: EventInternal,
    ) {
        this.kind = 8
        this.first = scheduler
        this.second = transportContext
        this.third = event
        this.scheduleCallback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val loaderConfig = first as EmojiCompatInitializer.BackgroundDefaultLoader
                val callback = second as EmojiCompat.MetadataRepoLoaderCallback
                val threadPoolExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException, which the catch below passes to
                    // onFailed.
                    val fontConfig: FontRequestEmojiCompatConfig = DefaultEmojiCompatConfig.create(loaderConfig.mContext as Context) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontConfig.metadataRepoLoader as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                    // The loader's executor is replaced under its own lock, so the load runs on
                    // the supplied pool.
                    synchronized(loader.mLock) {
                        loader.mExecutor = threadPoolExecutor
                    }
                    // Either outcome is passed on, and the pool is shut down after it.
                    fontConfig.metadataRepoLoader.load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                        override fun onLoaded(metadataRepo: MetadataRepo) = try { callback.onLoaded(metadataRepo) } finally { threadPoolExecutor.shutdown() }
                        override fun onFailed(throwable: Throwable?) = try { callback.onFailed(throwable) } finally { threadPoolExecutor.shutdown() }
                    })
                } catch (e: Throwable) {
                    // Reached when creating the config or starting the load throws; the pool is
                    // shut down here as well.
                    callback.onFailed(e)
                    threadPoolExecutor.shutdown()
                }
            }
            1 -> {
                val holder = first as retrofit2.Call<Any?>
                val callback = second as retrofit2.Callback<Any?>
                val response = third as retrofit2.Response<Any?>
                // A cancelled call reports an IOException instead of the response, even when a
                // response is present.
                if (holder.isCanceled) {
                    callback.onFailure(holder, IOException("Canceled"))
                } else {
                    callback.onResponse(holder, response)
                }
            }
            2 -> {
                val holder = first as retrofit2.Call<Any?>
                val callback = second as retrofit2.Callback<Any?>
                val th = third as Throwable
                callback.onFailure(holder, th)
            }
            3 -> {
                // The send screen shows its error through the session's sendError.
                val sendScreen = first as Session
                val e: Throwable = second as Throwable
                val isSending = third as MutableState<Boolean>
                // WalletChangedException gets its own text; any other error appends its message to
                // the generic text.
                sendScreen.sendError.value = if (e is WalletChangedException) "The wallet on screen changed. Reopen the wallet and review again." else "Could not send. " + e.message
                // The sending flag is cleared whichever error arrived.
                isSending.value = false
            }
            4 -> {
                val status: String = first as String
                val context: Context = second as Context
                val action = third as MutableState<String>
                // Only the exact string "0x1" counts as success; for example, "0x0" or "0x01" sets
                // failed and does not vibrate.
                if (status == "0x1") {
                    SwapApi.vibrate(context, true)
                }
                action.value = if (status == "0x1") "confirmed" else "failed"
            }
            5 -> {
                val throwable: Serializable = first as Serializable
                val txError = second as MutableState<String>
                val attemptCounter: MutableIntState = third as MutableIntState
                // A failure counts as "not sent"; a success carries the sent flag
                val msg = if ((if (throwable !is Result.Failure) throwable else false) as Boolean) {
                    ""
                } else {
                    // Reached for a false flag or for a failure. For false, exceptionOrNull is
                    // null and the generic text is used; for a failure, it yields the stored
                    // cause.
                    val cause = Result<Any?>(throwable).exceptionOrNull()
                    if (cause != null) {
                        // Only a cause whose message contains "phrase" gets the recovery-phrase
                        // text.
                        if (cause.message?.contains("phrase") == true) "That looks like a recovery phrase — we won't send it." else "Could not send. Check the connection and try again."
                    } else {
                        "Could not send. Check the connection and try again."
                    }
                }
                txError.value = msg
                // The counter goes up on every attempt, whether it succeeded or not.
                attemptCounter.intValue = attemptCounter.intValue + 1
            }
            6 -> {
                val service = first as EnhancedIntentService
                val intent: Intent = second as Intent
                val taskCompletionSource = third as TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // The task completes with null even if handleIntent throws; that exception
                    // still propagates out of run.
                    taskCompletionSource.setResult(null)
                }
            }
            7 -> {
                val processor = first as Processor
                val future: Future<*> = second as ListenableFuture<*>
                val wrapper = third as WorkerWrapper
                var rescheduleResult = true
                try {
                    // If get is interrupted or the work threw, rescheduleResult stays true.
                    rescheduleResult = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.mLock) {
                    val workId = wrapper.workSpec.generationalId()
                    val jobId = workId.workSpecId
                    // The worker is cleaned up only if the registered wrapper is this one, so a
                    // newer wrapper under the same id is left in place.
                    if (processor.getWorkerWrapperUnsafe(jobId) === wrapper) {
                        processor.cleanUpWorkerUnsafe(jobId)
                    }
                    Logger.get().debug(Processor.TAG, Processor::class.java.simpleName + " " + jobId + " executed; reschedule = " + rescheduleResult)
                    // Listeners are notified while processor.mLock is still held, and each
                    // receives the generational id and the flag.
                    for (listener in processor.mOuterListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, rescheduleResult)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 7 lands here, and the casts require first, second and
                // third to be a scheduler, a transport context and an event.
                val scheduler = first as DefaultScheduler
                val transportContext = second as TransportContext
                val backendName = transportContext.backendName
                val event = third as EventInternal
                val logger = DefaultScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // An unknown backend is logged and reported to the callback; the event is
                    // dropped and nothing is thrown.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        scheduleCallback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // What gets stored is the event returned by decorate, not the one passed
                        // in.
                        val decorated = backend.decorate(event)
                        // The event is stored and its upload scheduled (attempt 1) in one critical section.
                        (scheduler.guard as SynchronizationGuard).runCriticalSection {
                            scheduler.eventStore.persist(transportContext, decorated)
                            scheduler.workScheduler.schedule(transportContext, 1)
                        }
                        // Success is reported as a null error once the critical section has
                        // returned.
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any scheduling error is logged and passed to the callback so the runnable never throws.
                    logger.warning("Error scheduling event " + e.message)
                    scheduleCallback?.onSchedule(e)
                }
            }
        }
    }
}
