// Stands in for Play services measurement's client-side front end (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: app.analytics.DeferredTask hands it a
// user property (time, value, origin, name), which it keeps by name; a null value clears it.
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

public final class EventSink extends Component {
    public final ConcurrentHashMap<String, UserAttribute> userProperties = new ConcurrentHashMap<>();

    public EventSink(AppHost host) {
        super(host);
    }

    @Override
    public boolean refresh() {
        return false;
    }

    public void loadEventFromDB(long timestamp, Object value, String origin, String name) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, new UserAttribute(origin, name, String.valueOf(value), timestamp));
        }
    }
}
