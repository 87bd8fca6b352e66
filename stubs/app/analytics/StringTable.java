// Stands in for one of Play services measurement's components (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: AppHost holds it and DescriptorBase hands it
// out; app.analytics.EventDispatchTask logs through its error channel (to android.util.Log).
package app.analytics;

public final class StringTable {
    public final Channel error = new Channel(android.util.Log.ERROR);

    /** One log level of the measurement log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            android.util.Log.println(priority, "FA", message + ": " + value);
        }
    }
}
