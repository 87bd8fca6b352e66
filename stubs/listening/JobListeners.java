// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkConstraintsTrackerKt.listen. This host has no constraint controllers, so the
// returned job only marks the tracking, until the tracker cancels it.
package listening;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import model.JobSpec;

public final class JobListeners {
    private JobListeners() {
    }

    /**
     * Ignores every argument and never calls the listener; WorkManager's listen reports constraint
     * changes to it.
     */
    public static CompletableJob listen(Object controller, JobSpec spec, CoroutineDispatcher dispatcher, Object listener) {
        return JobKt.Job(null);
    }
}
