/*
 * Wraps a single listener or continuation with an executor, and decides on each observe whether to
 * dispatch it. Kinds 0 to 3 hold cancel, complete, failure and success listeners, each with a
 * fresh private lock. Kind 4 holds a continuation and a follower task. Dispatch goes through
 * DispatchRunnable, except cancel, which uses a Notifier.
 */
package app.tasks;

import notifications.Notifier;

import java.util.concurrent.Executor;

public final class ListenerRelay implements TaskObserver, SuccessListener, FailureListener, CancelListener {
    public final int kind;
    public final Executor executor;
    /**
     * A fresh object for kinds 0 to 3. For kind 4 it holds the TaskContinuation, which
     * DispatchRunnable reads back by casting.
     */
    public final Object lock;
    public final Object listener;
    public ListenerRelay(Executor executor, CancelListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public ListenerRelay(Executor executor, CompleteListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public ListenerRelay(Executor executor, FailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public ListenerRelay(Executor executor, SuccessListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    /**
     * The continuation goes into lock and the follower task into listener. Only in this form does
     * listener hold a Task, which the callbacks at the end cast to.
     */
    public ListenerRelay(Executor executor, TaskContinuation continuation, Task task) {
        this.kind = 4;
        this.lock = continuation;
        this.listener = task;
        this.executor = executor;
    }
    @Override
    public final void observe(Outcome task) {
        switch (kind) {
            case 0: {
                // A cancel listener fires only when the task's completed flag is set.
                if (!((Task) task).completed) {
                    return;
                }
                synchronized (this.lock) {
                }
                this.executor.execute(new Notifier(this, 17));
                return;
            }
            case 1:{
                // The empty synchronized block waits for any thread holding this lock, such as a
                // running callback, before the next dispatch.
                synchronized (this.lock) {
                }
                this.executor.execute(new DispatchRunnable(1, this, task));
                return;
            }
            case 2: {
                // A failure listener is skipped both when the task succeeded and when its
                // completed flag is set.
                if (task.isSuccessful() || ((Task) task).completed) {
                    return;
                }
                synchronized (this.lock) {
                }
                this.executor.execute(new DispatchRunnable(2, this, task));
                return;
            }
            case 3: {
                // A success listener fires only for a successful task.
                if (!task.isSuccessful()) {
                    return;
                }
                synchronized (this.lock) {
                }
                this.executor.execute(new DispatchRunnable(3, this, task));
                return;
            }
            default:
                DispatchRunnable d =
                    new DispatchRunnable(4, this, task);
                this.executor.execute(d);
                return;
        }
    }
    /**
     * The callbacks cast listener to Task, so they only work for the kind-4 form. DispatchRunnable
     * kind 4 uses them to pass the continuation's returned task on to the follower.
     */
    @Override
    public void onSuccess(Object result) {((Task) this.listener).setResult(result);}
    @Override
    public void onCanceled() {((Task) this.listener).setCanceled();}
    @Override
    public void onFailure(Exception e) {((Task) this.listener).setException(e);}
}
