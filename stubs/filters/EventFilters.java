// Stands in for the Firebase analytics connector's filter lists (firebase-analytics connector internals,
// not on Maven Central), under the name the decompiled code gives it: origins, events and parameters that
// app.fcm.analytics.FcmAnalyticsBridge refuses to forward. The lists are the library's own data, which no
// file of the tree gives, so they stay empty: nothing is refused on their account.
package filters;

import collect.IndexedList;

import java.util.Collections;
import java.util.Set;

public final class EventFilters {
    private EventFilters() {
    }

    public static final Set<String> blockedOrigins = Collections.emptySet();
    public static final Set<String> blockedEvents = Collections.emptySet();
    public static final IndexedList blockedParams = new IndexedList();
}
