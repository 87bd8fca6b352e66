/*
 * Connects a finished task to a continuation and to a follower task. When observe fires, the
 * continuation work goes to the executor. The relay then acts as the success, failure and cancel
 * listener on whatever task the continuation returns, so the follower task ends the same way.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationRelay implements TaskObserver, SuccessListener, FailureListener, CancelListener {
    public final int kind;
    public final Task task;
    public final Executor executor;
    public final Continuation continuation;
    public ContinuationRelay(Executor executor, Continuation continuation, Task task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }
    @Override
    public final void observe(Outcome task) {
        // Kind 0 hands off to a TaggedRunnable. Every other kind runs DispatchRunnable kind 0,
        // which applies the continuation and chains this relay onto its result.
        switch (kind) {
            case 0:
                executor.execute(new async.TaggedRunnable(29, this, task, false));
                return;
            default:
                DispatchRunnable d = new DispatchRunnable(0, this, task);
                executor.execute(d);
        }
    }
    @Override
    public void onSuccess(Object result) {this.task.setResult(result);}
    @Override
    public void onCanceled() {this.task.setCanceled();}
    @Override
    public void onFailure(Exception e) {this.task.setException(e);}
}
