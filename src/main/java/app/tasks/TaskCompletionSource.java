/*
 * Owns one Task and lets a producer finish it, with a result or an exception, either strictly or
 * only if it has not finished yet. The queue constructor also hooks a tagged delegate of this
 * source onto the queue task's success, on the direct executor.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import analytics.ObjectPool;
import app.analytics.TaggedDelegate;

public final class TaskCompletionSource {
    public final Task task = new Task();
    public TaskCompletionSource(){
    }
    /**
     * Wraps this source in two nested TaggedDelegates and registers the outer one as a success
     * listener on the queue's task.
     */
    public TaskCompletionSource(ObjectPool queue){
        TaggedDelegate tagged = new TaggedDelegate(this, 10);
        TaggedDelegate tagged2 = new TaggedDelegate(tagged, 9);
        ((Task) queue.task).addSuccessListener(Tasks.directExecutor, tagged2);
    }
    public final void setException(Exception e) {
        this.task.setException(e);
    }
    public final void setResult(Object result) {
        this.task.setResult(result);
    }
    public final boolean trySetException(Exception e) {
        Task task = this.task;
        Preconditions.checkNotNull(e, "Exception must not be null");
        // The finished check and the store happen together under the task lock, so only the first
        // caller wins and later ones get false. Listeners are flushed after the lock is released.
        synchronized (task.lock) {
            if (task.finished) {
                return false;
            }
            task.finished = true;
            task.exception = e;
        }
        task.listeners.flush(task);
        return true;
    }
    public final void trySetResult(Object result) {
        this.task.trySetResult(result);
    }
}
