// Stands in for Play services Tasks (com.google.android.gms:play-services-tasks, not on Maven Central): the runnable that tells a cancel listener (ListenerRelay kind 0 posts it with
// kind 17), under the name the decompiled code gives it.
package notifications;

import app.tasks.CancelListener;
import app.tasks.ListenerRelay;

public final class Notifier implements Runnable {
    public final Object relay;
    public final int kind;

    public Notifier(Object relay, int kind) {
        this.relay = relay;
        this.kind = kind;
    }

    @Override
    public void run() {
        ListenerRelay r = (ListenerRelay) relay;
        // No null check of the listener here, unlike Play services, which skips a removed
        // listener.
        synchronized (r.lock) {
            ((CancelListener) r.listener).onCanceled();
        }
    }
}
