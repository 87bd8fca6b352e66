// Stands in for Play services' CancellationToken implementation (com.google.android.gms.tasks, not on
// Maven Central), under the invented name app.tasks gives it: TaskQueueHolder (the token source)
// makes one, and TaskCompletionSource listens for the success of its task, which marks a request to
// cancel. The int is the R8 class-merge kind the caller passes (4); nothing here selects on it.
package analytics;

import app.tasks.Task;

public final class ObjectPool {
    public final int kind;
    public final Task task = new Task();

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
