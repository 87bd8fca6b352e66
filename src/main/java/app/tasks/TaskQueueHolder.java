/*
 * Holds one ObjectPool, built with argument 4 when the holder is constructed.
 */
package app.tasks;

import analytics.ObjectPool;

public final class TaskQueueHolder {
    public final ObjectPool queue;
    public TaskQueueHolder(){
        this.queue = new ObjectPool(4);
    }
}
