// Stands in for Play services measurement's parameter utilities (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: builds an event's parameter Bundle from the
// caller's, as app.analytics.DeferredTask does for screen_view.
package app.analytics;

import android.os.Bundle;

import java.util.List;

public final class ParamHelper {
    /**
     * A copy of params with only the names in allowed (all when null); a public event keeps no names
     * starting with "_", which are reserved.
     */
    public Bundle buildEventParams(String eventName, Bundle params, List<String> allowed, boolean isPublic) {
        if (params == null) return new Bundle();
        Bundle out = new Bundle(params);
        for (String key : params.keySet()) {
            if ((allowed != null && !allowed.contains(key)) || (isPublic && key.startsWith("_"))) out.remove(key);
        }
        return out;
    }
}
