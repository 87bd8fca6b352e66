// Stands in for Play services Tasks (com.google.android.gms:play-services-tasks, not on Maven Central): SuccessContinuation, under the name app.tasks gives it; then maps a
// successful result to the follower task (ListenerRelay kind 4, DispatchRunnable kind 4).
package app.tasks;

public interface TaskContinuation {
    Object then(Object result) throws Exception;
}
