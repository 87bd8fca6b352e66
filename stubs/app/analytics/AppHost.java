// Stands in for Play services measurement's service host (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: the context and the components that
// app.descriptor.DescriptorBase reads, and the two checks it runs before handing one out; the clock
// that app.analytics.EventDispatchTask reads; the settings (config) app.analytics.FilterState reads.
package app.analytics;

import android.content.Context;

import app.loader.PackageLoader;
import app.source.AnnotationSource;

public final class AppHost {
    public Context context;
    public PackageLoader packageLoader;
    public AnnotationSource annotationSource;
    public RequirementTable requirementTable;
    public FlagProvider flagProvider;
    public Token2 token;
    public TypeTable typeTable;
    public StringTable stringTable;
    public AppSettings config = new AppSettings();
    public com.google.android.gms.common.util.DefaultClock clock = com.google.android.gms.common.util.DefaultClock.getInstance();

    /** Throws when the component was never created. */
    public static void ensureCreated(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /** Throws when the component was never created; these stand-in components have no separate init step. */
    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
