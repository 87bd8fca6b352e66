/*
 * Notified with an Outcome; each relay's observe picks what to dispatch by its kind.
 */
package app.tasks;

public interface TaskObserver {
    void observe(Outcome task);
}
