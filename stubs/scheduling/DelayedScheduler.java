// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): DelayedWorkTracker (its TAG and the immediate scheduler it hands due work to).
package scheduling;

import model.JobSpec;

public final class DelayedScheduler {
    public interface Scheduler {
        void schedule(JobSpec... specs);
    }

    public static final String TAG = "DelayedWorkTracker";
    public final Scheduler scheduler;

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
