// Stands in for Play services measurement's screen record (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: the screen name, screen class and time that
// app.analytics.DeferredTask builds and hands to AppController/ScreenTracker.
package app.analytics;

public final class SessionInfo {
    public final String screenName;
    public final String screenClass;
    public final long timestamp;

    public SessionInfo(String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.timestamp = timestamp;
    }
}
