// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): SystemForegroundDispatcher (the members its start-tracking runnable reads),
// under the name the decompiled code gives it.
package constraints;

import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import model.JobSpec;
import runner.JobRegistry;

public final class JobTracker {
    public static final class Manager {
        public final JobRegistry processor;

        public Manager(JobRegistry processor) {
            this.processor = processor;
        }
    }

    public static final class TaskExecutor {
        public final CoroutineDispatcher dispatcher;

        public TaskExecutor(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public final Manager workManager;
    public final TaskExecutor taskExecutor;
    public final Object controller;
    public final Object lock = new Object();
    public final Map<String, JobSpec> trackedSpecs = new HashMap<>();
    public final Map<String, CompletableJob> trackedJobs = new HashMap<>();

    public JobTracker(Manager workManager, TaskExecutor taskExecutor, Object controller) {
        this.workManager = workManager;
        this.taskExecutor = taskExecutor;
        this.controller = controller;
    }
}
