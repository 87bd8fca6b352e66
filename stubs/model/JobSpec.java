// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkSpec (the members the merged runnable reads), under the name the decompiled
// code gives it.
package model;

public final class JobSpec {
    public final String id;
    public final String workerName;
    public final boolean constrained;

    public JobSpec(String id, String workerName, boolean constrained) {
        this.id = id;
        this.workerName = workerName;
        this.constrained = constrained;
    }

    /** WorkSpec.hasConstraints: only constrained work is tracked. */
    public boolean needsTracking() {
        return constrained;
    }
}
