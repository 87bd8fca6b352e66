/*
 * Gives components typed access to three helpers held by an AppController. Each helper goes
 * through AppController.checkNotNull before it is returned. The controller's host is passed to the
 * DescriptorBase constructor, and the controller itself is kept in app.
 */
package app.analytics;

import app.descriptor.DescriptorBase;

public abstract class BaseComponent extends DescriptorBase {
    public final AppController app;

    public BaseComponent(AppController app) {
        super(app.host);
        this.app = app;
    }

    public final CacheHelper getStorage() {
        CacheHelper i = this.app.cacheHelper;
        AppController.checkNotNull(i);
        return i;
    }

    public final EventDatabase getEventStorage() {
        EventDatabase x = this.app.eventDatabase;
        AppController.checkNotNull(x);
        return x;
    }

    public final ConfigHelper getConfig() {
        ConfigHelper e = this.app.configHelper;
        AppController.checkNotNull(e);
        return e;
    }
}
