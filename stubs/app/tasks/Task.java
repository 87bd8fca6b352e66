// Stands in for the implementation of com.google.android.gms.tasks.Task (Play services Tasks, not on
// Maven Central), under the name the decompiled app.tasks package gives it: the outcome fields and
// setters, the listener queue and the listener hooks that app.tasks (TaskCompletionSource, the
// relays) reads and calls. `finished` is "complete", `completed` is "canceled" (ListenerRelay's use).
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class Task extends Outcome {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean finished;
    public boolean completed;
    public Object result;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return finished && !completed && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!finished) throw new IllegalStateException("Task is not yet complete");
            if (completed) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new ContinuationException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Outcome addSuccessListener(Executor executor, SuccessListener listener) {
        listeners.add(task -> {
            if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
        });
        flushListeners();
        return this;
    }

    @Override
    public Outcome addFailureListener(Executor executor, FailureListener listener) {
        listeners.add(task -> {
            if (!task.isSuccessful() && !((Task) task).completed) executor.execute(() -> listener.onFailure(task.getException()));
        });
        flushListeners();
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (finished) throw new IllegalStateException("Task is already complete");
            finished = true;
            result = value;
        }
        listeners.flush(this);
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (finished) return false;
            finished = true;
            result = value;
        }
        listeners.flush(this);
        return true;
    }

    /**
     * A null exception is stored as given, so the task then reads as successful with a null
     * result; Play services throws a NullPointerException for null instead.
     */
    public void setException(Exception e) {
        synchronized (lock) {
            if (finished) throw new IllegalStateException("Task is already complete");
            finished = true;
            exception = e;
        }
        listeners.flush(this);
    }

    /** Cancels the task unless it already finished. */
    public boolean setCanceled() {
        synchronized (lock) {
            if (finished) return false;
            finished = true;
            completed = true;
        }
        listeners.flush(this);
        return true;
    }

    /** Tells the waiting observers once the task has finished. */
    public void flushListeners() {
        synchronized (lock) {
            if (!finished) return;
        }
        listeners.flush(this);
    }

    /** Observers waiting for the outcome; each is told once, in the order added. */
    public static final class ListenerQueue {
        private final Object lock = new Object();
        private final ArrayDeque<TaskObserver> queue = new ArrayDeque<>();
        private boolean flushing;

        public void add(TaskObserver observer) {
            synchronized (lock) {
                queue.add(observer);
            }
        }

        public void flush(Outcome task) {
            synchronized (lock) {
                if (flushing) return;
                flushing = true;
            }
            while (true) {
                TaskObserver next;
                synchronized (lock) {
                    next = queue.poll();
                    if (next == null) {
                        flushing = false;
                        return;
                    }
                }
                next.observe(task);
            }
        }
    }
}
