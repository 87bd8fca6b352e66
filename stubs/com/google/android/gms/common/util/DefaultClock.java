// Stands in for Play services' DefaultClock (com.google.android.gms:play-services-basement, not on
// Maven Central): the wall clock the measurement stand-ins (app.analytics.AppHost/AppController) hold.
package com.google.android.gms.common.util;

public final class DefaultClock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static DefaultClock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
