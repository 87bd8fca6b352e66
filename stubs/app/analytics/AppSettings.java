// Stands in for Play services measurement's settings component (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: reads a Flag for an app (null: any app);
// AppHost holds one as config (app.analytics.FilterState calls isFlagEnabled).
package app.analytics;

public final class AppSettings {
    public boolean getBoolean(String appId, Flag<Boolean> flag) {
        return flag.get(appId);
    }

    public int getInt(String appId, Flag<Integer> flag) {
        return flag.get(appId);
    }

    public boolean isFlagEnabled(String appId, Flag<Boolean> flag) {
        return flag.get(appId);
    }
}
