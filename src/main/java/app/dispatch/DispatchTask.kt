/*
 * Runnable that routes many small unrelated jobs through one class: kind picks a branch in run,
 * and target and argument are cast to that branch's types. Branches call a listener or callback,
 * complete a future or task source with a value or an error, hand a provider to a waiting slot, or
 * post follow-up work. Some branches synchronize on the object they read, so they share its
 * monitor with any other code that locks it.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.actions.ActionTask
import app.analytics.TokenDispatcher
import app.callbacks.TextListener
import app.completion.Completer
import app.components.Addresses
import app.components.PendingValue
import app.core.DecisionBase
import app.core.DecisionValue
import app.decisions.DecisionKind
import app.events.ErrorEvent
import app.events.Event
import app.fonts.TypefaceReceiver
import com.google.common.util.concurrent.ListenableFuture
import app.inject.ValueProvider
import app.metrics.Metrics
import app.providers.ProviderSlot
import app.resources.ResourceCache
import app.resources.ResourceCaches
import app.results.Response
import app.results.ResultCallback
import app.tasks.TaskCompletionSource
import app.threads.PriorityRunner
import app.threads.ResultSink
import androidx.work.impl.Processor
import app.work.WorkRunner
import app.work.WorkToken
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as ConstraintBlocked
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as ConstraintsClear
import app.work.controllers.ConstraintListener
import app.work.foreground.ForegroundTask
import futures.CancelledMarker as Cancelled
import futures.SettableResult
import app.work.logging.WorkerLog
import androidx.work.impl.model.WorkGenerationalId as WorkId
import app.work.model.WorkStopper
import app.work.results.RetryResult
import androidx.work.impl.constraints.trackers.ConstraintTracker as StateTracker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.q_2
import java.util.concurrent.Callable
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

// Runs one of several small actions, selected by kind, on the given target and argument.
class DispatchTask(val kind: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * Each branch first casts target and argument to the pair of types its kind expects, so a
     * mismatched pair throws ClassCastException before that branch does any work.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val host = target as Host
                val response = argument as Response
                host.listener().onResult(response)
            }
            1 -> {
                val host = target as Host
                // The argument is a Kotlin Ref box, and the listener gets only the element it
                // holds at the moment this runs.
                val exception = argument as Ref.ObjectRef<*>
                host.listener().onEvent(exception.element)
            }
            2 -> {
                val host = target as Host
                val event = argument as Event
                host.listener().onEvent(event)
            }
            3 -> {
                val pending = target as PendingValue
                val provider = argument as ValueProvider
                // Any provider other than the EMPTY marker means a provider was already recorded
                // for this pending value.
                if (pending.provider !== PendingValue.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the pending value's lock, the waiting slot is taken and cleared and the
                // provider recorded in one step, and the slot is called only after the lock is
                // released.
                val slot: ProviderSlot? = synchronized(pending) {
                    val current = pending.slot
                    pending.slot = null
                    pending.provider = provider
                    current
                }
                // The waiting slot is handed the provider; throws NullPointerException when no
                // slot was waiting.
                slot!!.handle(provider)
            }
            4 -> {
                val set = target as Addresses
                val provider = argument as ValueProvider
                synchronized(set) {
                    val values = set.values
                    // With values still null, the provider is queued in pending; once values
                    // exists, the provider's get result is added directly, so under the set's lock
                    // each provider lands in only one of the two lists.
                    if (values == null) {
                        set.pending.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            5 -> {
                (target as TextListener).invoke(argument as String)
            }
            6 -> {
                val container = target as ViewGroup
                container.endViewTransition(argument as View)
            }
            7 -> {
                val runner = target as PriorityRunner
                val runnable = argument as Runnable
                // Priority and StrictMode policy are set on the current thread before the runnable
                // and are not restored afterwards, so later work on that thread keeps them; a null
                // policy leaves the existing one.
                Process.setThreadPriority(runner.threadPriority)
                val policy = runner.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            8 -> {
                val callable = target as Callable<*>
                val sink: Completer = (argument as Metrics).sink as ResultSink
                // Whatever call returns, null included, completes the sink; an Exception fails it
                // instead, while an Error propagates out of run.
                try {
                    sink.complete(callable.call())
                } catch (e: Exception) {
                    sink.fail(e)
                }
            }
            9 -> {
                val base: DecisionBase = target as DecisionKind
                val value = argument as DecisionValue
                val counter = DecisionBase.counter
                // Nothing is decided here: a new ActionTask of kind 2 carrying the value and the
                // base is posted to the base's runner.
                base.runner.post(ActionTask(2, value, base))
            }
            10 -> {
                val loader = target as q_2
                val source = argument as TaskCompletionSource
                // The source ends with either the call's return value or the Exception it throws.
                try {
                    source.setResult(loader.d())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            11 -> ResourceCaches.release(target as ResourceCache, argument as LongSparseArray<*>)
            12 -> (target as TypefaceReceiver).onTypeface(argument as Typeface)
            13 -> {
                val registry = target as Processor
                val id = argument as WorkId
                // Every outer listener is told that id finished with false, with mLock held for
                // the whole loop.
                synchronized(registry.mLock) {
                    for (listener in registry.mOuterListeners) {
                        listener.onExecuted(id, false)
                    }
                }
            }
            14 -> {
                val runner = target as WorkRunner
                val future: Future<*> = argument as ListenableFuture<*>
                // The given future is cancelled, with interruption, only when the runner's own
                // result future already holds the cancelled marker; otherwise nothing happens.
                if (runner.resultFuture.value is Cancelled) {
                    future.cancel(true)
                }
            }
            15 -> {
                val dispatcher = target as TokenDispatcher
                val token = argument as WorkToken
                (dispatcher.handler as WorkStopper).stop(token, 3)
            }
            16 -> {
                val listeners = target as List<ConstraintListener>
                val tracker = argument as StateTracker<*>
                for (listener in listeners) {
                    // The tracker's value is read again for each listener; a blocked value becomes
                    // ConstraintBlocked with the checker's reason and anything else
                    // ConstraintsClear, sent with trySend, which does not suspend and fails
                    // without throwing when the channel cannot accept it.
                    val value = tracker.currentValue
                    val checker = listener.controller
                    val state: ConstraintState =
                        if (checker.isBlocked(value)) ConstraintBlocked(checker.reason()) else ConstraintsClear
                    listener.scope.channel.trySend(state)
                }
            }
            17 -> {
                val task = target as ForegroundTask
                val result = argument as SettableResult
                // A cancelled task future cancels the result too; otherwise the result follows the
                // future that the worker's fetchInfo returns.
                if (task.future.value !is Cancelled) {
                    result.setFrom(task.worker.fetchInfo())
                } else {
                    result.cancel(true)
                }
            }
            18 -> {
                val service: JobService = target as JobInfoSchedulerService
                val parameters = argument as JobParameters
                val flag = JobInfoSchedulerService.e
                // The job is reported finished with wantsReschedule set to false, so JobScheduler
                // will not run it again for these parameters.
                service.jobFinished(parameters, false)
            }
            19 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<*>
                // While holding the monitor of h0, j0 is set to a RetryResult when i0 is true, and
                // otherwise follows the outcome of innerFuture.
                synchronized(worker.h0) {
                    if (worker.i0) {
                        val future = worker.j0
                        val tag = WorkerLog.TAG
                        future.set(RetryResult())
                    } else {
                        worker.j0.setFrom(innerFuture)
                    }
                }
            }
            20 -> {
                val callback = target as ResultCallback
                val error: Throwable = argument as Exception
                // Only the exception's message goes into the ErrorEvent, so its type and stack
                // trace are dropped.
                callback.onError(ErrorEvent(error.message))
            }
            else -> {
                // Any kind not matched above, negative ones included, passes the raw argument to
                // onError unchanged.
                val callback = target as ResultCallback
                callback.onError(argument)
            }
        }
    }
}
