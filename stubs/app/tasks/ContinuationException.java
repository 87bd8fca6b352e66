// Stands in for Play services' RuntimeExecutionException (com.google.android.gms.tasks, not on Maven
// Central), under the name app.tasks gives it: a task's failure rethrown unchecked by getResult,
// whose cause the continuations unwrap.
package app.tasks;

public final class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
