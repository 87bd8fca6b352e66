// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): SerialExecutorImpl (its lock and scheduleNext), under the name the decompiled
// code gives it: runs queued tasks one at a time on the backing executor.
package support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new app.tasks.DispatchRunnable(12, command, this));
            if (active == null) runNext();
        }
    }

    /** Must be called holding lock. */
    public void runNext() {
        active = tasks.poll();
        if (active != null) backing.execute(active);
    }
}
