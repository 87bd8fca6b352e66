// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): ListenableWorker (its parameters' id and startWork), under the name the
// decompiled code gives it.
package work;

import async.PendingResult;
import java.util.UUID;

public abstract class Worker {
    /**
     * Carries only an id, unlike WorkManager's WorkerParameters, which also carries input data and
     * tags.
     */
    public static final class Parameters {
        public final UUID id;

        public Parameters(UUID id) {
            this.id = id;
        }
    }

    public final Parameters parameters;

    protected Worker(Parameters parameters) {
        this.parameters = parameters;
    }

    public abstract PendingResult startWork();
}
