/*
 * Forwards analytics events logged under the "fcm" origin to the measurement SDK. It drops any
 * event whose origin or name is on EventFilters' block lists, or whose bundle holds a blocked
 * parameter key. Events named "_cmp" also get a "_cis" string put into the caller's bundle before
 * being handed on.
 */
package app.fcm.analytics;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;

import collect.IndexedList;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.m0_2;

import filters.EventFilters;

import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class FcmAnalyticsBridge implements AnalyticsConnector {
    public static volatile FcmAnalyticsBridge instance;
    public final AppMeasurementSdk measurement;

    public FcmAnalyticsBridge(AppMeasurementSdk measurement) {
        // Rejects a null SDK at construction, so logEvent can use measurement without a null
        // check.
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        new ConcurrentHashMap();
    }

    public final void logEvent(String s, Bundle bundle) {
        if (EventFilters.blockedOrigins.contains("fcm")) return;

        // Skip blocked events and events that carry any blocked parameter
        if (EventFilters.blockedEvents.contains(s)) return;
        // Checks each blocked parameter name by index, and one match drops the whole event: with a
        // blocked list ["a","b"] and a bundle holding "b", the loop returns on its second pass.
        IndexedList blockedParams = EventFilters.blockedParams;
        for (int i = 0; i < blockedParams.count; i++) {
            // A null bundle carries no parameters, so none of them is blocked.
            if (bundle != null && bundle.containsKey((String)blockedParams.get(i))) {
                return;
            }
        }

        // _cmp events are tagged with the _cis marker before logging
        if ("_cmp".equals(s)) {
            if (EventFilters.blockedOrigins.contains("fcm")) return;
            blockedParams = EventFilters.blockedParams;
            for (int i = 0; i < blockedParams.count; i++) {
                if (bundle != null && bundle.containsKey((String)blockedParams.get(i))) {
                    return;
                }
            }
            // The tag is written into the caller's own Bundle, so the caller still sees it after
            // the call; a null bundle is passed on untagged.
            if (bundle != null) bundle.putString("_cis", "fcm_integration");
        }
        // The cast throws ClassCastException if the SDK's delegate is not an e0_2.
        e0_2 s_val = (e0_2)this.measurement.delegate;
        s_val.b(new m0_2(s_val, "fcm", s, bundle, true));
    }
}
