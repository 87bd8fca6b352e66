// Stands in for Play services measurement's upload service (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: the host, the components and the two
// counters that app.analytics.BaseComponent/InitializableComponent read and bump, and the check
// they run before handing a component out; the app registry, screen session and pruning that
// app.analytics.AppTask/DeferredTask/QueryCallable/EventDispatchTask run on it.
package app.analytics;

import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.ConcurrentHashMap;

public final class AppController {
    public AppHost host;
    public CacheHelper cacheHelper;
    public EventDatabase eventDatabase;
    public ConfigHelper configHelper;
    public int componentsCreated;
    public int componentsInitialized;
    public SessionInfo activeSession;
    public String activeKey;
    /** Apps by id, as last handed in; and when each was last launched (ms). */
    public final ConcurrentHashMap<String, AppMetadata> apps = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> launched = new ConcurrentHashMap<>();
    private final AppSettings settings = new AppSettings();

    public AppController(AppHost host) {
        this.host = host;
    }

    /** Throws when the component was never created. */
    public static void checkNotNull(Object component) {
        if (component == null) throw new IllegalStateException("Upload Component not created");
    }

    /** Creates and initializes the database on first use. */
    public synchronized void ensureStarted() {
        if (eventDatabase == null) {
            EventDatabase database = new EventDatabase(this);
            database.initialize();
            eventDatabase = database;
        }
    }

    public void ensureReady() {
        if (eventDatabase == null) throw new IllegalStateException("UploadController is not initialized");
    }

    public Token2 getDelegate() {
        Token2 token = host.token;
        AppHost.ensureInitialized(token);
        return token;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public DefaultClock getClock() {
        return host.clock;
    }

    public void applyAppMetadata(AppMetadata metadata) {
        apps.put(metadata.currentAppId, metadata);
    }

    public void handleAppMetadata(AppMetadata metadata) {
        launched.put(metadata.currentAppId, getClock().currentTimeMillis());
    }

    public void updateAppMetadata(AppMetadata metadata) {
        apps.put(metadata.currentAppId, metadata);
    }

    public void refreshAppMetadata(AppMetadata metadata) {
        apps.put(metadata.currentAppId, metadata);
        launched.put(metadata.currentAppId, getClock().currentTimeMillis());
    }

    /** Drops the app's stored events and parameters. */
    public void resetAppMetadata(AppMetadata metadata) {
        eventDatabase.deleteAppData(metadata.currentAppId);
    }

    /** Deletes one batch of events older than cutoffMs (or, with an app id, of that app); false when none was left. */
    public boolean pruneBatch(long cutoffMs, String appId) {
        return eventDatabase.deleteBatch(cutoffMs, appId) > 0;
    }

    /** Drops stored default parameters of apps that have no events left. */
    public void runCleanup() {
        eventDatabase.deleteOrphanParams();
    }
}
