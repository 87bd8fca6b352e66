// Stands in for the Firebase analytics connector's filter lists (firebase-analytics connector internals,
// not on Maven Central), under the name the decompiled code gives it: origins, events and parameters that
// app.fcm.analytics.FcmAnalyticsBridge refuses to forward (the measurement library's reserved names).
package filters;

import collect.IndexedList;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EventFilters {
    private EventFilters() {
    }

    public static final Set<String> blockedOrigins = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("auto", "app", "am")));
    public static final Set<String> blockedEvents = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire")));
    public static final IndexedList blockedParams = new IndexedList("_r", "_dbg");
}
