// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkSpecKt.generationalId, the key tracked work is stored under.
package keys;

import model.JobSpec;

public final class JobKeys {
    private JobKeys() {
    }

    /**
     * Only the id here; WorkManager's key also holds the generation.
     */
    public static String keyOf(JobSpec spec) {
        return spec.id;
    }
}
