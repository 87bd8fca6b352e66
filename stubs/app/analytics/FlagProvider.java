// Stands in for one of Play services measurement's components (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: AppHost holds it and DescriptorBase hands it
// out; nothing calls a member of it.
package app.analytics;

public final class FlagProvider {
}
