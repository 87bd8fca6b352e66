/*
 * Pairs a CoroutineScope with a Job in two final fields, set once by the constructor.
 */
package app.ui.focus;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

public final class JobHolder {
    public final CoroutineScope scope;
    public final Job job;

    public JobHolder(CoroutineScope scope, Job job) {
        this.scope = scope;
        this.job = job;
    }
}
