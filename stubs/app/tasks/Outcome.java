// Stands in for com.google.android.gms.tasks.Task (Play services Tasks, not on Maven Central),
// under the name the decompiled app.tasks package gives it: the read side of a task's outcome
// and the listener hooks that app.tasks calls.
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Outcome {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Outcome addSuccessListener(Executor executor, SuccessListener listener);

    public abstract Outcome addFailureListener(Executor executor, FailureListener listener);
}
