/*
 * Gets a task's result; the relays forward it to their follower task via setResult.
 */
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
