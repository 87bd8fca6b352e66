// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkerWrapper (the members the merged runnable reads), under the name the
// decompiled code gives it.
package runner;

import futures.SettableResult;
import model.JobSpec;
import work.Worker;
import work.WorkResult;

public class JobRunner {
    public static final String TAG = "WorkerWrapper";
    public final JobSpec spec;
    public final Worker worker;
    public final SettableResult future = new SettableResult();
    public final SettableResult finished = new SettableResult();
    public WorkResult result;

    public JobRunner(JobSpec spec, Worker worker) {
        this.spec = spec;
        this.worker = worker;
    }

    /** Reports the run as over, with the result it ended on (null when it failed). */
    public void finish() {
        finished.set(result);
    }
}
