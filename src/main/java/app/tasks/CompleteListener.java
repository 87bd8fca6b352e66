/*
 * Callback that gets the finished Outcome; ListenerRelay kind 1 calls it under its lock.
 */
package app.tasks;

public interface CompleteListener {
    void onComplete(Outcome task);
}
