// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkForegroundUpdater (its task executor, and the foreground info it records per
// work id), under the name the decompiled code gives it.
package support;

import android.content.Context;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import work.ForegroundInfo;

public final class NotificationSetter {
    public final Executor taskExecutor;
    public final Map<UUID, ForegroundInfo> foreground = new ConcurrentHashMap<>();

    public NotificationSetter(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /**
     * Only records the info and ignores the context; WorkManager's updater also starts the
     * foreground service.
     */
    public void setForeground(UUID id, ForegroundInfo info, Context context) {
        foreground.put(id, info);
    }
}
