/*
 * Carries a deferred update whose target, held in owner, depends on kind. Kind 0 updates the
 * active session and key of an AppHolder's controller, and kind 1 forwards to an EventSink's
 * loadEventFromDB. Any other kind logs a screen transition through a ScreenTracker.
 */
package app.analytics;

import android.os.Bundle;

// Runnable whose untyped arguments are interpreted according to kind.
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object owner;

    public DeferredTask(Object owner, Object o0, Object o1, Object o2, long ts, int kind) {
        this.kind = kind;
        this.first = o0;
        this.second = o1;
        this.third = o2;
        this.timestamp = ts;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String id = (String)this.second;
                AppHolder holder = (AppHolder)this.owner;
                AppController parent = holder.controller;
                String activityName = (String)this.first;
                // A null activity name clears the session and sets the key to id only when no key
                // is active or the active key already equals id. With a different active key,
                // nothing changes.
                if (activityName == null) {
                    parent.getDelegate().clearHandle();
                    if (parent.activeKey == null || parent.activeKey.equals(id)) {
                        parent.activeSession = null;
                        parent.activeKey = id;
                    }
                }
                else {
                    // A non-null name always replaces both session and key. The new session takes
                    // third, the name and the timestamp.
                    SessionInfo current = new SessionInfo((String)this.third, activityName, timestamp);
                    parent.getDelegate().clearHandle();
                    if (parent.activeKey != null) {
                        parent.activeKey.equals(id);
                    }
                    parent.activeSession = current;
                    parent.activeKey = id;
                }
                break;
            }
            case 1: {
                EventSink sink = (EventSink)this.owner;
                // The argument order differs from the fields: timestamp and third come first, then
                // first and second, both cast to String.
                sink.loadEventFromDB(this.timestamp,
                        this.third,
                        (String)this.first,
                        (String)this.second);
                break;
            }
            default: {
                ScreenTracker tracker = (ScreenTracker)this.owner;
                Bundle inputBundle = (Bundle)this.first;
                SessionInfo inputSession = (SessionInfo)this.second;
                SessionInfo currentSession = (SessionInfo)this.third;
                // screen_name and screen_class are removed before buildEventParams, so they are
                // not in the bundle it builds the screen_view params from.
                inputBundle.remove("screen_name");
                inputBundle.remove("screen_class");
                inputBundle = tracker.getParamHelper().buildEventParams("screen_view", inputBundle, null, false);
                tracker.logScreenTransition(inputSession, currentSession, this.timestamp, true, inputBundle);
            }
        }
    }
}
