// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): ListenableWorker.Result, under the name the decompiled code gives it.
package work;

/**
 * Holds only a kind string, unlike WorkManager's Result, whose success and failure also carry
 * output Data.
 */
public final class WorkResult {
    public final String kind;

    public WorkResult(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}
