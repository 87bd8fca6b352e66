// Stands in for Play services measurement's initializable host component (play-services-measurement,
// not on Maven Central), under the name the decompiled code gives it: what app.analytics.LocaleInfo
// extends. initialize() runs the subclass's refresh() once; requireInitialized() refuses reads before.
package app.analytics;

public abstract class Component {
    public final AppHost host;
    private boolean initialized;

    public Component(AppHost host) {
        this.host = host;
    }

    public abstract boolean refresh();

    public final void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        refresh();
        initialized = true;
    }

    public final void requireInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
