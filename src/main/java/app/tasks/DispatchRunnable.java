/*
 * Each instance does one deferred job, chosen by kind, on whatever thread runs it. Kinds 0 and 4
 * run continuations. They then attach the relay as the success, failure and cancel listener on the
 * returned task, so the follower task takes on its outcome. Kinds 1 to 3 deliver one callback
 * under the relay's lock. Kinds 6, 7 and the fallback drive a JobRunner or ForegroundUpdater
 * through their futures, and store any error on the future instead of throwing. The rest run a
 * Callable, schedule a job spec, start an animation, record a session, register job tracking, or
 * run a task and advance a SerialExecutor.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import analytics.TaggedCall;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CompletableJob;

import runner.JobRunner;

import views.ViewSupport;
import views.ViewWrapper;

import sessions.Session;
import sessions.SessionList;
import sessions.SessionObserver;

import support.ForegroundUpdater;

/**
 * Runs one of several deferred actions; {@code kind} selects which one.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(); any value outside 0 to 12 takes the foreground-update path after
     * the switch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type depends on kind, and a mismatch fails
     * with ClassCastException when run() casts it.
     */
    public final Object target;
    public final Object payload;
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Takes payload before target, the reverse of the three-argument form; the boolean only
     * selects this overload.
     */
    public DispatchRunnable(int kind, Object payload, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
    /**
     * Fixes kind to 9: when run, it prepares the view and then starts the animator. The cardView
     * and holder arguments are not stored.
     */
    public DispatchRunnable(View view, ViewWrapper cardView, Object holder, ValueAnimator animator){
        this.kind = 9;
        this.payload = view;
        this.target = animator;
    }
    private void registerJob(){
        runner.JobRegistry jobManager = ((constraints.JobTracker) target).workManager.processor;
        String id = (String) payload;
        Object registryLock = jobManager.lock;
        model.JobSpec job;
        // The spec is read under the registry lock, and that lock is released before the tracker
        // lock is taken, so the two are never held together.
        synchronized (registryLock) {
            JobRunner scheduledJob = jobManager.getRunner(id);
            job = scheduledJob != null ? scheduledJob.spec : null;
        }
        // Nothing is tracked when no runner exists for the id or its spec reports no tracking
        // need.
        if (job != null && job.needsTracking()){
            // The spec and its listen handle are stored under the same key while the tracker lock
            // is held, so other code using that lock sees both maps change together.
            synchronized (((constraints.JobTracker) target).lock){
                ((constraints.JobTracker) target).trackedSpecs.put(keys.JobKeys.keyOf(job), job);
                CompletableJob jobHandle = listening.JobListeners.listen(((constraints.JobTracker) target).controller, job, ((constraints.JobTracker) target).taskExecutor.dispatcher, (constraints.JobTracker) target);
                ((constraints.JobTracker) target).trackedJobs.put(keys.JobKeys.keyOf(job), jobHandle);
            }
        }
    }
    private void runThenRelease(){
        try{
            ((Runnable) target).run();
        } finally {
            // runNext sits in finally, so the serial queue moves on even when the task throws. The
            // throwable still propagates after this.
            synchronized (((support.SerialExecutor) payload).lock) {
                ((support.SerialExecutor) payload).runNext();
            }
        }
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ContinuationRelay followable = (ContinuationRelay) target;
                Task followerTask = followable.task;
                Object intermediateResult = payload;
                Outcome followerResult;
                try {
                    // payload is the antecedent outcome that has already finished; the
                    // continuation must return an Outcome, or the cast fails and the generic catch
                    // turns that into a failure.
                    followerResult = (Outcome) followable.continuation.apply((Outcome) intermediateResult);
                } catch (ContinuationException e) {
                    // A ContinuationException is unwrapped when its cause is an Exception.
                    // Otherwise the wrapper itself becomes the follower's failure.
                    if (e.getCause() instanceof Exception) {
                        followerTask.setException((Exception) e.getCause());
                    } else {
                        followerTask.setException(e);
                    }
                    return;
                } catch (Exception e){
                    followerTask.setException(e);
                    return;
                }
                // A null result fails the follower task with a NullPointerException instead of
                // leaving it pending forever.
                if (followerResult == null){
                    followable.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    Executor mainExecutor = Tasks.mainExecutor;
                    // Success and failure arrive through the usual listener methods. The cancel
                    // relay is added to the listener list directly, then flushListeners delivers
                    // to listeners, which matters when the returned task has already finished.
                    followerResult.addSuccessListener(mainExecutor, followable);
                    followerResult.addFailureListener(mainExecutor, followable);
                    Task castResult = (Task) followerResult;
                    TaskObserver heads = new ListenerRelay(mainExecutor, (CancelListener) followable);
                    castResult.listeners.add(heads);
                    castResult.flushListeners();
                }
                return;
            }
            case 1: {
                // The listener runs while holding the relay's own lock, so callbacks on the same
                // relay never overlap.
                synchronized (((ListenerRelay) target).lock) {
                    ((CompleteListener) ((ListenerRelay) target).listener).onComplete((Outcome) payload);
                }
                return;
            }
            case 2:{
                synchronized (((ListenerRelay) target).lock) {
                    FailureListener castListener = (FailureListener) ((ListenerRelay) target).listener;
                    Outcome castTask = (Outcome) payload;
                    Exception e = castTask.getException();
                    // A failure callback needs an exception: if the outcome has none, this throws
                    // NullPointerException before the listener is called.
                    Preconditions.checkNotNull(e);
                    castListener.onFailure(e);
                }
                return;
            }
            case 3: {
                synchronized (((ListenerRelay) target).lock) {
                    SuccessListener castListener = (SuccessListener) ((ListenerRelay) target).listener;
                    Outcome castTask = (Outcome) payload;
                    castListener.onSuccess(castTask.getResult());
                }
                return;
            }
            case 4: {
                ListenerRelay followable = (ListenerRelay) target;
                Object followableResult;
                try {
                    // A kind-4 ListenerRelay keeps its TaskContinuation in the lock field and its
                    // follower task in listener, so this reads the continuation from lock.
                    followableResult = ((TaskContinuation) followable.lock).then(((Outcome) payload).getResult());
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        followable.onFailure((Exception) e.getCause());
                    } else {
                        followable.onFailure(e);
                    }
                    return;
                } catch (CancellationException e){
                    followable.onCanceled();
                    return;
                } catch (Exception e){
                    followable.onFailure(e);
                    return;
                }
                Task followableAfter = (Task) followableResult;
                Executor mainExecutor = Tasks.mainExecutor;
                followableAfter.addSuccessListener(mainExecutor, followable);
                followableAfter.addFailureListener(mainExecutor, followable);
                TaskObserver heads = new ListenerRelay(mainExecutor, (CancelListener) followable);
                followableAfter.listeners.add(heads);
                followableAfter.flushListeners();
                return;
            }
            case 5: {
                Task task = (Task) this.payload;
                Callable<?> call = (Callable<?>) this.target;
                try {
                    // The Callable's return value, null included, becomes the task's result.
                    task.setResult(call.call());
                } catch (Exception e){
                    task.setException(e);
                } catch (Throwable t){
                    task.setException(new RuntimeException(t));
                }
                return;
            }
            case 6: {
                JobRunner target = (JobRunner) this.target;
                futures.SettableResult operation = target.future;
                // If the runner's future was already cancelled, the work never starts.
                if (operation.value instanceof futures.CancelledMarker){
                    return;
                }
                try {
                    async.PendingResult workSpec = (async.PendingResult) this.payload;
                    // Blocks until the pending result completes, and rethrows its failure into the
                    // catch below.
                    workSpec.get();
                    work.Logger.get().debug(JobRunner.TAG, "Starting work for " + target.spec.workerName);
                    // The runner's future now follows the future startWork returns. Any throwable
                    // up to here fails the runner's future.
                    target.future.setFuture(target.worker.startWork());
                } catch (Throwable exception){
                    target.future.setException(exception);
                }
                return;
            }
            case 7: {
                JobRunner target = (JobRunner) this.target;
                String id = (String) payload;
                try {
                    try {
                        work.WorkResult result = (work.WorkResult) target.future.get();
                        // A null result is only logged as an error; target.result keeps its
                        // earlier value.
                        if (result == null){
                            work.Logger.get().error(JobRunner.TAG, target.spec.workerName + " returned a null result. Treating it as a failure.");
                        } else {
                            work.Logger.get().debug(JobRunner.TAG, target.spec.workerName + " returned a " + result + ".");
                            target.result = result;
                        }
                    } catch (CancellationException e) {
                        work.Logger logger = work.Logger.get();
                        String message = id + " was cancelled";
                        // Level 4 matches Log.INFO, the level of the Log.i call. The return still
                        // passes through the outer finally, so finish runs.
                        if (logger.level <= 4) {
                            Log.i(JobRunner.TAG, message, e);
                        }
                        return;
                    }
                } catch (InterruptedException e2){
                    work.Logger.get().errorWithCause(JobRunner.TAG, id + " failed because it threw an exception/error", e2);
                } catch (ExecutionException e2){
                    work.Logger.get().errorWithCause(JobRunner.TAG, id + " failed because it threw an exception/error", e2);
                } finally {
                    target.finish();
                }
                return;
            }
            case 8: {
                scheduling.DelayedScheduler target = (scheduling.DelayedScheduler) this.target;
                model.JobSpec session = (model.JobSpec) payload;
                work.Logger sessionHandles = work.Logger.get();
                String LOG_TAG = scheduling.DelayedScheduler.TAG;
                sessionHandles.debug(LOG_TAG, "Scheduling work " + session.id);
                // Logs the spec id, then passes the spec to the scheduler on the calling thread.
                target.scheduler.schedule(session);
                return;
            }
            case 9: {
                ViewSupport.prepare((View) payload);
                ((ValueAnimator) target).start();
                return;
            }
            case 10: {
                SessionObserver sessionObserver = ((sessions.SessionHost) this.target).observer;
                // The session list is created on first use, so the first session added starts a
                // new list.
                if (sessionObserver.sessions == null){
                    sessionObserver.sessions = new SessionList();
                }
                Session session = (Session) this.payload;
                sessionObserver.sessions.add(session);
                return;
            }
            case 11: {
                registerJob();
                return;
            }
            case 12: {
                runThenRelease();
                return;
            }
            default: {
                // Unknown kinds leave the switch and fall through to the foreground-notification
                // update below.
                break;
            }
        }
        ForegroundUpdater target = (ForegroundUpdater) this.target;
        if (target.future.value instanceof futures.CancelledMarker){
            return;
        }
        try {
            // Blocks on the payload future for the ForegroundInfo; a failure of that future goes
            // to the catch.
            work.ForegroundInfo info = (work.ForegroundInfo) ((futures.SettableResult) this.payload).get();
            if (info == null){
                // This exception is caught just below and stored on target.future, so a missing
                // ForegroundInfo fails the work instead of crashing.
                throw new IllegalStateException(
                    "Worker was marked important (" + target.spec.workerName +
                    ") but did not provide ForegroundInfo");
            }
            work.Logger.get().debug(ForegroundUpdater.TAG, "Updating notification for " + target.spec.workerName);
            futures.SettableResult token = target.future;
            support.NotificationSetter setter = target.updater;
            Context context = target.context;
            UUID id = target.worker.parameters.id;
            futures.SettableResult operation = new futures.SettableResult();
            // The notification update runs as a TaggedCall on the setter's own executor, and
            // target.future follows the new operation's future.
            setter.taskExecutor.execute(new TaggedCall(setter, operation, id, info, context, 2));
            token.setFuture(operation);
        } catch (Throwable exception){
            target.future.setException(exception);
        }
    }
}
