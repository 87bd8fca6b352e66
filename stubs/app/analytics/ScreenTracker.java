// Stands in for Play services measurement's screen service (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: keeps the current screen and logs a
// screen_view event (with the previous screen's name and class) into the app's event table, as
// app.analytics.DeferredTask asks.
package app.analytics;

import android.os.Bundle;

public final class ScreenTracker extends Component {
    public final AppController controller;
    public final String appId;
    private final ParamHelper paramHelper = new ParamHelper();
    public SessionInfo currentScreen;

    public ScreenTracker(AppHost host, AppController controller, String appId) {
        super(host);
        this.controller = controller;
        this.appId = appId;
    }

    @Override
    public boolean refresh() {
        return false;
    }

    public ParamHelper getParamHelper() {
        return paramHelper;
    }

    /** Makes current the current screen; when logEvent is set, stores screen_view with params. */
    public void logScreenTransition(SessionInfo previous, SessionInfo current, long timestamp, boolean logEvent, Bundle params) {
        currentScreen = current;
        if (!logEvent) return;
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        if (previous != null) {
            event.putString("_pn", previous.screenName);
            event.putString("_pc", previous.screenClass);
        }
        event.putString("_sn", current.screenName);
        event.putString("_sc", current.screenClass);
        controller.ensureStarted();
        controller.eventDatabase.insertEvent(appId, "screen_view", timestamp, event);
    }
}
