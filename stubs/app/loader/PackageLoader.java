// Stands in for a Play services measurement component (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: AppHost holds it and DescriptorBase hands it
// out; nothing calls a member of it.
package app.loader;

public final class PackageLoader {
}
