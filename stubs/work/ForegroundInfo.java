// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): androidx.work.ForegroundInfo (a notification id and notification).
package work;

import android.app.Notification;

/**
 * Has no foreground service type, which WorkManager's ForegroundInfo can also hold.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
