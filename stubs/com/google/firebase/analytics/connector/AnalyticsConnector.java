// Stands in for the Firebase analytics connector interface (com.google.firebase:firebase-analytics, not on
// Maven Central): the event call app.fcm.analytics.FcmAnalyticsBridge implements. In this build the
// origin argument is gone (always "fcm"), so logEvent takes the name and parameters only.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String name, Bundle params);
}
