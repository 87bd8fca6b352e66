// Stands in for Play services measurement's host-component interface (play-services-measurement, not
// on Maven Central), under the name the decompiled code gives it: what app.descriptor.DescriptorBase
// hands out from its AppHost.
package app.analytics;

import android.content.Context;

import app.loader.PackageLoader;
import app.source.AnnotationSource;

public interface HostComponent {
    Context getContext();

    PackageLoader getPackageLoader();

    AnnotationSource getAnnotationSource();

    Token2 getDelegate();

    StringTable getStringTable();
}
