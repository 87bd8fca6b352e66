// Stands in for Play services' direct executor (TaskExecutors, com.google.android.gms.tasks, not on
// Maven Central), under the name app.tasks.Tasks gives it: runs each command on the calling thread.
package analytics;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
