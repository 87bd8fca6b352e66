// Stands in for one of Play services measurement's upload components (play-services-measurement, not
// on Maven Central), under the name the decompiled code gives it: AppController holds it and
// BaseComponent hands it out; nothing calls a member of it there.
package app.analytics;

public final class CacheHelper {
}
