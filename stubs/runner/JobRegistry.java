// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): Processor (its lock and the wrappers of running work), under the name the
// decompiled code gives it.
package runner;

import java.util.HashMap;
import java.util.Map;

public final class JobRegistry {
    public final Object lock = new Object();
    public final Map<String, JobRunner> runners = new HashMap<>();

    /** Must be called holding lock. */
    public JobRunner getRunner(String id) {
        return runners.get(id);
    }
}
