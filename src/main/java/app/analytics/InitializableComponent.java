/*
 * Adds a one-time initialization step to BaseComponent and updates the controller's
 * componentsCreated and componentsInitialized counters. initialize runs onInitialize, ignoring its
 * result, then counts and marks the component. checkInitialized throws until that has finished.
 */
package app.analytics;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppController app) {
        super(app);
        app.componentsCreated++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, neither the counter nor initialized changes.
        this.onInitialize();
        app.componentsInitialized++;
        this.initialized = true;
    }

    public abstract boolean onInitialize();
}
