/*
 * Callback for cancellation; the relays implement it by canceling their follower task.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
