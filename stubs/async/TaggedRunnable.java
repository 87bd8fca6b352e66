// Stands in for Play services Tasks (com.google.android.gms:play-services-tasks, not on Maven Central): continueWith's runnable (ContinuationRelay kind 0 posts it with kind 29): runs
// the continuation on the finished task and settles the follower task with its value or failure.
package async;

import app.tasks.ContinuationException;
import app.tasks.ContinuationRelay;
import app.tasks.Outcome;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object relay;
    public final Object task;

    public TaggedRunnable(int kind, Object relay, Object task, boolean unused) {
        this.kind = kind;
        this.relay = relay;
        this.task = task;
    }

    @Override
    public void run() {
        ContinuationRelay r = (ContinuationRelay) relay;
        Object value;
        try {
            value = r.continuation.apply((Outcome) task);
        } catch (ContinuationException e) {
            r.task.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            r.task.setException(e);
            return;
        }
        r.task.setResult(value);
    }
}
