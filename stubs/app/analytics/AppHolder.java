// Stands in for Play services measurement's service binder implementation (play-services-measurement,
// not on Maven Central), under the name the decompiled code gives it: the upload controller that
// app.analytics.QueryCallable/AppTask/EventDispatchTask/DeferredTask run their work on.
package app.analytics;

public final class AppHolder {
    public final AppController controller;

    public AppHolder(AppController controller) {
        this.controller = controller;
    }
}
