// Stands in for DataTransport's JobInfoSchedulerService (com.google.android.datatransport:transport-runtime,
// Google's Maven repository only): the job service whose finished jobs app.dispatch.DispatchTask kind 18
// reports. The stand-in has no backend to upload to, so a started job has nothing left to do.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The static flag the decompiled code reads (obfuscated name); nothing sets it. */
    public static int e;

    @Override
    public boolean onStartJob(JobParameters params) {
        // False ends the job at once; the library returns true and finishes the job after
        // uploading.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
