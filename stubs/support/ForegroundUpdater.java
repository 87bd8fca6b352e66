// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkForegroundRunnable (the members the merged runnable reads), under the name
// the decompiled code gives it.
package support;

import android.content.Context;
import futures.SettableResult;
import model.JobSpec;
import work.Worker;

public final class ForegroundUpdater {
    public static final String TAG = "WorkForegroundRunnable";
    public final SettableResult future = new SettableResult();
    public final JobSpec spec;
    public final Worker worker;
    public final NotificationSetter updater;
    public final Context context;

    public ForegroundUpdater(Context context, JobSpec spec, Worker worker, NotificationSetter updater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.updater = updater;
    }
}
