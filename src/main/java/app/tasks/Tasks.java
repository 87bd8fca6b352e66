/*
 * Shared executors, created once at class load: a DirectExecutor, and a MainExecutor that
 * DispatchRunnable uses to chain listeners.
 */
package app.tasks;

import analytics.DirectExecutor;

public abstract class Tasks {
    public static final DirectExecutor directExecutor;
    public static final executors.MainExecutor mainExecutor;
    static{
        directExecutor = new DirectExecutor();
        mainExecutor = new executors.MainExecutor(1);
    }
}
