/*
 * Gets a task's exception; the relays implement it by failing their follower task.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
