package app.ui.focus;

import kotlinx.coroutines.Job;

import app.scope.TaskScope;

/**
 * Keeps a job together with the scope it was launched in.
 */
public final class JobHolder {
    public final TaskScope scope;
    public final Job job;

    public JobHolder(TaskScope scope, Job job) {
        this.scope = scope;
        this.job = job;
    }
}
