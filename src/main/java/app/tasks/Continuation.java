/*
 * Maps a finished Outcome to a next value, which DispatchRunnable kind 0 casts to Outcome.
 */
package app.tasks;

import java.io.IOException;

public interface Continuation {
    Object apply(Outcome task) throws IOException;
}
