// Stands in for Play services measurement's settings flag (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: a named setting with its default value.
// get(appId) gives the value set for that app, else the one set for all apps, else the default.
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

public final class Flag<V> {
    public final String name;
    public final V defaultValue;
    private final ConcurrentHashMap<String, V> values = new ConcurrentHashMap<>();

    public Flag(String name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public V get(String appId) {
        V value = appId == null ? null : values.get(appId);
        if (value == null) value = values.get("");
        return value == null ? defaultValue : value;
    }

    /** Sets the value for one app, or for all apps when appId is null. */
    public void set(String appId, V value) {
        values.put(appId == null ? "" : appId, value);
    }
}
