// Stands in for Play services measurement's SDK handle (com.google.android.gms.measurement.api.AppMeasurementSdk,
// play-services-measurement-api, not on Maven Central): the measurement client it wraps (delegate), which
// app.fcm.analytics.FcmAnalyticsBridge hands its events to.
package com.google.android.gms.measurement.api;

import com.google.android.gms.internal.measurement.e0_2;

public final class AppMeasurementSdk {
    public final e0_2 delegate;

    public AppMeasurementSdk(e0_2 delegate) {
        this.delegate = delegate;
    }
}
