// Stands in for Play services measurement's upload service (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: the host, the components and the two
// counters that app.analytics.BaseComponent/InitializableComponent read and bump, and the check
// they run before handing a component out.
package app.analytics;

public final class AppController {
    public AppHost host;
    public CacheHelper cacheHelper;
    public EventDatabase eventDatabase;
    public ConfigHelper configHelper;
    public int componentsCreated;
    public int componentsInitialized;

    /** Throws when the component was never created. */
    public static void checkNotNull(Object component) {
        if (component == null) throw new IllegalStateException("Upload Component not created");
    }
}
