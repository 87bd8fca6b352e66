// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): WorkForegroundUpdater.setForegroundAsync's runnable (kind 2): records the
// foreground info for the work and completes the operation.
package analytics;

import android.content.Context;
import futures.SettableResult;
import java.util.UUID;
import support.NotificationSetter;
import work.ForegroundInfo;

public final class TaggedCall implements Runnable {
    private final NotificationSetter setter;
    private final SettableResult operation;
    private final UUID id;
    private final ForegroundInfo info;
    private final Context context;
    public final int kind;

    public TaggedCall(NotificationSetter setter, SettableResult operation, UUID id, ForegroundInfo info, Context context, int kind) {
        this.setter = setter;
        this.operation = operation;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            setter.setForeground(id, info, context);
            operation.set(null);
        } catch (Throwable t) {
            operation.setException(t);
        }
    }
}
